/*
 * Runs a content GET request as an HTTP task and, after the base task's post-execution step,
 * routes the outcome to a NoContentCallback.
 */
package org.kp.m.commons.content;

import android.content.Context;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.network.NoContentCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class ContentTask extends BaseHttpTask<ContentResult>
{
   public NoContentCallback listener;

   public ContentTask(Context context, String url, NoContentCallback listener, boolean isJson, KaiserDeviceLog logger)
   {
      super(context, new ContentRequestConfig( isJson, url, logger), logger);
      this.listener = listener;
   }

   @Override
   public void onPostExecute(ContentResult result)
   {
      super.onPostExecute(result);
      // A recorded error takes priority over the result. With no error, null means no content and
      // any other result is a success. With an error, the failure is reported and error analytics
      // parameters are set.
      if (result == null && getError() == null)
      {
         listener.onNoContentFound();
      }
      else if (getError() == null && result != null)
      {
         listener.onRequestSucceeded(result);

      } else if (getError() != null )
      {
         listener.onRequestFailed(getError());
         setErrorAnalyticsParameters("Commons:ContentTaskV2");
      }
      else
      {
         listener.onKpErrorResponse(null);
      }

   }
}
