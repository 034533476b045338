/*
 * Builds and runs HTTP requests that fetch login configuration, either as an XML file from a given
 * address or as JSON login information from a base address with "_2021/getLoginInformation"
 * appended. The static load methods get a lazily created shared instance, build a request with
 * getConfigFile or getConfigFileFromIC, attach completion and error callbacks, and run it. On the
 * XML path the inner ConfigurationFileProcessor parses the body and yields null on any parse or
 * read error; loadConfigFile turns that null, like a transport error, into onFailure. On the JSON
 * path a null result is reported as a ResponseParsingError.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse;
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.processor.FormUrlEncodedRequestBody;
import com.brivitra.patientengagement.core.webservice.processor.JsonRequestBody;
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * This class handles the web service requests that navigate from a Login URL to a configuration file.
 */
public class URLConfigurationWebServiceAPI {

    /**
     * Created on first use by getApi; it holds no state and only supplies the request builders.
     */
    private static URLConfigurationWebServiceAPI _instance;

    /**
     * Callback for loadConfigFile: onSuccess receives a parsed, non-null file, and onFailure
     * covers both request errors and unparseable XML, without any detail.
     */
    public interface ILoadingListener {
        void onSuccess(@NonNull LoginConfigurationFile fileData);
        void onFailure();
    }

    private static URLConfigurationWebServiceAPI getApi(){
        if(_instance == null){
            _instance = new URLConfigurationWebServiceAPI();
        }
        return _instance;
    }

    public static void loadConfigFile(@NonNull String fileAddress, @NonNull final ILoadingListener listener){
        HttpWebServiceRequest configFileRequest = getApi().getConfigFile(fileAddress);
        configFileRequest.setCompleteListener(new CompleteListener<LoginConfigurationFile>() {
            @Override
            public void onWebServiceComplete(LoginConfigurationFile result) {
                // A null result means ConfigurationFileProcessor could not parse the body.
                if(result == null)
                    listener.onFailure();
                else
                    listener.onSuccess(result);
            }
        });
        configFileRequest.setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException e) {
                listener.onFailure();
            }
        });
        configFileRequest.run();
    }

    public static void loadConfigFileFromIC(@NonNull String icAddress, @Nullable String orgName, @NonNull final CompleteListener<GetLoginInformationResponse> onComplete, final ErrorListener onError) {
        HttpWebServiceRequest configFileRequest = getApi().getConfigFileFromIC(icAddress);
        configFileRequest.setCompleteListener(new CompleteListener<GetLoginInformationResponse>() {
            @Override
            public void onWebServiceComplete(GetLoginInformationResponse result) {
                // A null response becomes a ResponseParsingError, so onError receives both
                // transport and parsing failures.
                if(result == null)
                    onError.onWebServiceError(new WebServiceException(WebServiceExceptionType.ResponseParsingError, this.getClass().getName()));
                else
                    onComplete.onWebServiceComplete(result);
            }
        });
        configFileRequest.setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException e) {
                onError.onWebServiceError(e);
            }
        });

        // The website-name header is sent only for a non-blank orgName.
        if (!StringUtils2.isNullOrWhiteSpace(orgName)) {
            configFileRequest.addHeader("X-Epic-WebsiteName", orgName);
        }

        IMyChartRefComponentAPI myChartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // Both components must be registered; if either lookup returns null, the request goes out
        // without the SupportedApplications parameter and without the locale header.
        if (myChartRefAPI != null && applicationComponent != null) {
            configFileRequest.addParameter("SupportedApplications", myChartRefAPI.getApplicationKeys());
            configFileRequest.addHeader("X-Epic-Locale", applicationComponent.getCommandLocale().getCommandCode());
        }

        configFileRequest.run();
    }

    @NonNull
    public HttpWebServiceRequest getConfigFile(@NonNull String fileAddress){
        HttpWebServiceRequest r = new HttpWebServiceRequest(true);
        r.setUrl(fileAddress);
        r.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
        // Uses a form-encoded request body, while the XML response goes to
        // ConfigurationFileProcessor rather than a JSON processor.
        r.setRequestProcessor(new FormUrlEncodedRequestBody());
        r.setResponseProcessor(new ConfigurationFileProcessor());
        return r;
    }

    /**
     *
     * @param icAddress The base address whose login information should be queried;
     *                  "_2021/getLoginInformation" is appended to it.
     */
    @NonNull
    public HttpWebServiceRequest getConfigFileFromIC(@NonNull String icAddress){
        HttpWebServiceRequest r = new HttpWebServiceRequest(true);
        // Appended without a separator, so icAddress needs its own trailing '/': "host/ic/" gives
        // "host/ic/_2021/getLoginInformation".
        r.setUrl(icAddress+"_2021/getLoginInformation");
        r.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
        r.setRequestProcessor(new JsonRequestBody());
        // Deserializes the JSON body into GetLoginInformationResponse.
        r.setResponseProcessor(new MyChartJsonResponseProcessor(GetLoginInformationResponse.class, null));
        return r;
    }


    /**
     * Inner class, so each instance is tied to a URLConfigurationWebServiceAPI; getConfigFile
     * creates a new one for every request.
     */
    public class ConfigurationFileProcessor implements ResponseProcessor {
        /**
         * @param responseStream           - The returned input stream of data to process
         * @param responseHeadersByHeaders - The response headers
         */
        @Override
        public LoginConfigurationFile getResponse(InputStream responseStream, Map<String, List<String>> responseHeadersByHeaders) {
            XmlPullParser parser = Xml.newPullParser();
            LoginConfigurationFile fileData=null;
            try {
                // With namespace processing off, element names are matched by their raw text,
                // including any prefix.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                // A null encoding lets the parser detect the encoding from the XML declaration or
                // the stream.
                parser.setInput(responseStream, null);
                // Moves to the root start tag past the declaration and whitespace; it throws if
                // the first significant event is not a tag, and that ends as a null result.
                parser.nextTag();
                fileData = new LoginConfigurationFile();
                fileData.parseXML(parser);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                // Any parse or read failure returns null, which loadConfigFile reports through
                // onFailure.
                fileData = null;
            } catch (IOException e) {
                e.printStackTrace();
                fileData = null;
            } finally {
                try {
                    // The stream is closed on every path, including after a failed parse.
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return fileData;
        }

        /**
         * @return - The mime type that the processor will be able to handle by default.
         */
        @Override
        public String getMimeType() {
            // Returns null, so this processor declares no default mime type.
            return null;
        }

        public void setResponseType(Class<LoginConfigurationFile> clazz){

        }
    }
}
