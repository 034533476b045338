/*
 * Converts a network response into a ContentResult, either as a JSON object through
 * JsonObjectConverter or as plain text read line by line. Failures are logged, and most of them
 * give null instead of a result.
 */
package org.kp.m.commons.content;

import java.io.BufferedReader;
import java.io.IOException;

import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class ContentConverter implements ResponseConverter
{
   public boolean isJson;
   public KaiserDeviceLog logger;

   public ContentConverter(boolean isJson, KaiserDeviceLog logger)
   {
      this.isJson = isJson;
      this.logger = logger;
   }

   @Override
   public ContentResult convert(NetworkResponse response)
   {
      String tag = "Commons:ContentConverter";

      // In JSON mode any conversion exception gives null rather than a result.
      if (isJson)
      {
         try
         {
            return new ContentResult(JsonObjectConverter.INSTANCE.convert(response));
         }
         catch (Exception e)
         {
            logger.w(tag,e);
            return null;
         }

      }

      String contentString = "";

      try
      (
         BufferedReader bufferedReader = new BufferedReader(response.getInputStreamReader())
      )
      {
         String line;
         // readLine drops line terminators, so lines are joined with no separator: lines "a" and
         // "b" give "ab".
         while ((line = bufferedReader.readLine()) != null)
         {
            contentString += line;
         }
      }
      catch (IOException e)
      {
         // A read error discards the text read so far, and no result is returned.
         logger.w(tag,e);
         return null;
      }
      catch (Exception e)
      {
         // Any other exception keeps the text read so far and still returns it as a result.
         logger.w(tag,e);
      }

      logger.v(tag, contentString);
      return new ContentResult(contentString);
   }
}
