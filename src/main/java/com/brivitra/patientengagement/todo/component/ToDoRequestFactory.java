package com.brivitra.patientengagement.todo.component;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.todo.models.ToDoReminderSettings;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.models.TaskUpdateResult;
import com.brivitra.patientengagement.todo.models.ToDoTaskUpdate;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.models.service.NotificationSettings;
import com.brivitra.patientengagement.todo.models.service.PersistentTasksResponse;
import com.brivitra.patientengagement.todo.models.service.ProgressData;
import com.brivitra.patientengagement.todo.models.service.TaskInstanceResponse;
import com.brivitra.patientengagement.todo.models.service.TaskListResponse;
import com.brivitra.patientengagement.todo.models.service.TaskListResponse2;
import com.brivitra.patientengagement.todo.models.service.TimeZoneList;
import com.brivitra.patientengagement.todo.models.service.TaskListData;
import com.brivitra.patientengagement.todo.models.service.TimeZoneStatus;

import java.util.List;

/**
 * Abstract, so it cannot be created directly; it only holds the shared factory field, its accessor
 * and the default implementation.
 */
public abstract class ToDoRequestFactory {

    public static ToDoRequestFactory2 instance;

    /**
     * Returns the stored factory, creating a DefaultRequestFactory only when the field is still
     * null. Later calls return the same object until the field is reassigned.
     */
    public static ToDoRequestFactory2 getInstance() {
        // A null field is the only trigger for creation, so setting the field back to null makes
        // the next call build a fresh default.
        if (instance == null) {
            instance = new DefaultRequestFactory();
        }
        return instance;
    }

    /**
     * Each method builds a new HttpWebServiceRequest, so no request object is reused across calls.
     * Each reads what it needs from the given PatientContext plus the UrlConfig and UserAgentInfo
     * singletons.
     */
    public static class DefaultRequestFactory implements ToDoRequestFactory2 {


        /**
         * Builds a Get-processor request for the getpersonalizedgroups path under the "_2017"
         * suffix, adds no named parameters, and parses the JSON reply into TimeZoneStatus. Worked
         * path: with root R and patient index 42, the URL text becomes
         * R_2017/42/getpersonalizedgroups.
         */
        @Override
        public WebServiceRequest getToDoTasks(PatientContext patientContext) {
            // A fresh request per call; every method in this class passes false to this
            // constructor.
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            // Resolution starts from null and falls through three sources in order: patient, user,
            // then global configuration. It stops at the first value that
            // StringUtils2.isNullOrWhiteSpace does not flag.
            String rootUrl = null;
            // A null context skips both per-context lookups and goes straight to the global
            // fallback.
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                // The user's URL is consulted only when the patient supplied nothing usable, so a
                // non-blank patient URL always wins over the user's.
                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // Last resort: the app-wide URL of the same type from UrlConfig, used whenever neither
            // patient nor user supplied one.
            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // The suffix is joined to the root with no separator, so root R becomes path R_2017.
             // encodedPath treats the text as already encoded, so nothing in the root is escaped.
             uri.encodedPath(rootUrl + "_2017");

            // The token is replaced only when the context's patient implements PatientIndex;
            // otherwise the pattern is appended with the token text left in place.
            String apiPattern = "{PatientIndex}/getpersonalizedgroups";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                // The index is turned into text by string concatenation and then substituted for
                // every occurrence of the token.
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                // appendEncodedPath puts a slash between the current path and the segment unless
                // the path already ends in one. It does not escape the segment, so the slash
                // inside the pattern stays a path separator.
                uri.appendEncodedPath(apiPattern);
            } else {
                // With no PatientIndex patient, the result for root R is
                // R_2017/{PatientIndex}/getpersonalizedgroups, braces included.
                uri.appendEncodedPath(apiPattern);
            }

            // No scheme or authority is set on the builder, so the built string is the assembled
            // path alone, and the root URL's own scheme and host carry through as plain text.
            request.setUrl(uri.build().toString());
            // The user agent comes from the process-wide UserAgentInfo singleton, not from the
            // context.
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // These header steps dereference patientContext, its user and its organization without
            // checks, so a caller must supply all three non-null. The value is a scheme word, a
            // space and the user's token of that type.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            // Locale, device ID and the organization's website name travel as custom headers on
            // every request this class builds.
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            // Get request processor; this method adds no named parameters.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
            // The response processor is given the target class for JSON deserialization along with
            // the context.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TimeZoneStatus.class, patientContext));
            return request;
        }

        /**
         * Builds a request for the gettimezonelist path under the "_2018" suffix and parses the
         * JSON reply into TimeZoneList. It adds no named parameters, yet still selects the JSON
         * request processor rather than Get.
         */
        @Override
        public WebServiceRequest getToDoSummary(PatientContext patientContext) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            // Same patient, user, global lookup order as getToDoTasks. Each method repeats this
            // inline, so changing the order means editing every method.
            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // Root R yields path R_2018 here.
             uri.encodedPath(rootUrl + "_2018");

            String apiPattern = "{PatientIndex}/gettimezonelist";
            // Example: a patient implementing PatientIndex with index 7 gives
            // R_2018/7/gettimezonelist.
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The token is read from the user when the request is built, so a request built before
            // the user's token changes keeps the earlier value.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            // The website name comes from the context's organization, not from the patient or
            // user.
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TimeZoneList.class, patientContext));
            return request;
        }

        /**
         * Builds a Get-processor request for the getPersistentTasks path with no named parameters
         * and decodes the reply into PersistentTasksResponse. It is the only method here that uses
         * the "_2020" suffix.
         */
        @Override
        public WebServiceRequest getToDoProgress(PatientContext patientContext) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                // A patient URL made only of spaces counts as unusable, so the user's URL is tried
                // next.
                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // Root R becomes R_2020, and with index 42 the full text is
            // R_2020/42/getPersistentTasks; the path keeps the mixed case written in the pattern.
            uri.encodedPath(rootUrl + "_2020");

            String apiPattern = "{PatientIndex}/getPersistentTasks";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            // Together with getToDoTasks and getToDoManageReminders, this is one of the three
            // methods here that use the Get processor; all others use JSON.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, PersistentTasksResponse.class, patientContext));
            return request;
        }

        /**
         * Builds a request for the gettodochanges path under "_2017", sending changeCount as
         * ChangeCount and timeRange as TimeRange, and decodes the reply into TaskListData. Both
         * ints are added as given with no range checks, so zero or negative values pass through
         * unchanged.
         */
        @Override
        public WebServiceRequest getToDoTasksPage(PatientContext patientContext, int changeCount, int timeRange) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // For root R and index 42 the URL text is R_2017/42/gettodochanges.
             uri.encodedPath(rootUrl + "_2017");

            String apiPattern = "{PatientIndex}/gettodochanges";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // If the token is null, string concatenation produces the scheme word followed by the
            // text null rather than failing here.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TaskListData.class, patientContext));
            // The parameter keys are the names the server sees; the Java argument names differ
            // from them only in case.
            request.addParameter("ChangeCount", changeCount);
            request.addParameter("TimeRange", timeRange);
            return request;
        }

        /**
         * Builds a request for the submitPatientCreatedTask path under "_2019". It passes the
         * whole PatientTask object as the Task parameter and decodes the reply into
         * DeleteTaskResponse, the reply type shared by nine of the methods here.
         */
        @Override
        public WebServiceRequest submitPatientCreatedTask(PatientContext patientContext, PatientTask task) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // Root R becomes R_2019, then R_2019/42/submitPatientCreatedTask for index 42.
             uri.encodedPath(rootUrl + "_2019");

            String apiPattern = "{PatientIndex}/submitPatientCreatedTask";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            // The task object is added as-is; turning it into JSON is left to the JSON request
            // processor chosen just before.
            request.addParameter("Task", task);
            return request;
        }

        @Override
        public WebServiceRequest submitToDoTaskUpdates(PatientContext patientContext, List<ToDoTaskUpdate> taskInstances) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             uri.encodedPath(rootUrl + "_2018");

            String apiPattern = "{PatientIndex}/logtaskinstances";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            // updateToDoTasks uses the same TaskInstances key but a different element type, path
            // and reply class, so the two are not interchangeable.
            request.addParameter("TaskInstances", taskInstances);
            return request;
        }

        /**
         * Builds a request for the GetProgressData path under "_2019" with a day count and a
         * client date string, and decodes the reply into ProgressData.
         */
        @Override
        public WebServiceRequest getToDoTaskById(PatientContext patientContext, int days, String clientDate) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // Root R becomes R_2019, and with index 42 the full text is
             // R_2019/42/GetProgressData.
             uri.encodedPath(rootUrl + "_2019");

            String apiPattern = "{PatientIndex}/GetProgressData";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ProgressData.class, patientContext));
            // days goes out as Days and clientDate as ClientDate. The date string is not parsed or
            // validated here, so its format is whatever the caller supplies.
            request.addParameter("Days", days);
            request.addParameter("ClientDate", clientDate);
            return request;
        }

        @Override
        public WebServiceRequest deleteToDoTasks(PatientContext patientContext, List<String> toDoEventTypes) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // For root R and index 42 the URL text is R_2017/42/gettodos.
            uri.encodedPath(rootUrl + "_2017");

            String apiPattern = "{PatientIndex}/gettodos";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TaskListResponse2.class, patientContext));
            // The list is added without inspection; an empty or null list is not rejected here.
            request.addParameter("ToDoEventTypes", toDoEventTypes);
            return request;
        }

        /**
         * Builds a request for the discontinuePatientCreatedTask path under "_2019", carrying a
         * PatientTask as Task, and reads a DeleteTaskResponse.
         */
        @Override
        public WebServiceRequest getToDoTasksByFilter(PatientContext patientContext, PatientTask task) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             uri.encodedPath(rootUrl + "_2019");

            // Only this path differs from submitPatientCreatedTask; suffix, processors, reply type
            // and parameter key all match.
            String apiPattern = "{PatientIndex}/discontinuePatientCreatedTask";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            request.addParameter("Task", task);
            return request;
        }

        /**
         * Builds a request for the putnotificationtimezonesetting path under "_2018", with the
         * time-zone title string as TimeZoneTitle, and reads a DeleteTaskResponse.
         */
        @Override
        public WebServiceRequest getToDoTasksForProvider(PatientContext patientContext, String timeZoneTitle) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             uri.encodedPath(rootUrl + "_2018");

            String apiPattern = "{PatientIndex}/putnotificationtimezonesetting";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            // No null or blank check is made on the title before it is added.
            request.addParameter("TimeZoneTitle", timeZoneTitle);
            return request;
        }

        /**
         * Builds a request for the putpersonalizedtime path under "_2017" with groupId as GroupID
         * and personalizedTimeInSeconds as PersonalizedTimeInSeconds, and reads a
         * DeleteTaskResponse. The seconds value stays a string and is never parsed, so its numeric
         * form is up to the caller.
         */
        @Override
        public WebServiceRequest getToDoTasksForRange(PatientContext patientContext, String groupId, String personalizedTimeInSeconds) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // For root R and index 42 the URL text is R_2017/42/putpersonalizedtime.
            uri.encodedPath(rootUrl + "_2017");

            String apiPattern = "{PatientIndex}/putpersonalizedtime";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            request.addParameter("GroupID", groupId);
            request.addParameter("PersonalizedTimeInSeconds", personalizedTimeInSeconds);
            return request;
        }

        /**
         * Builds a request for the puttaskstatus path under "_2017" with four parameters and reads
         * a DeleteTaskResponse. Arguments map to keys by position: groupId goes out as TaskID,
         * taskId as TaskInstant, status as Status and level as EducationPointStatus.
         */
        @Override
        public WebServiceRequest getToDoTasksForRangePage(PatientContext patientContext, String groupId, String taskId, int status, int level) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             uri.encodedPath(rootUrl + "_2017");

            String apiPattern = "{PatientIndex}/puttaskstatus";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            // Renaming an argument here does not change the key the server receives, so callers
            // must pass values in the positional order this mapping expects.
            request.addParameter("TaskID", groupId);
            request.addParameter("TaskInstant", taskId);
            // Both ints are added as given; status and level get no range checks here.
            request.addParameter("Status", status);
            request.addParameter("EducationPointStatus", level);
            return request;
        }

        /**
         * Builds a request for the putviewedtodochange path under "_2017" and reads a
         * DeleteTaskResponse. It maps taskId to ChangeID, taskInstant to ChangeDAT and the boolean
         * tasksEnabled to IsEncrypted.
         */
        @Override
        public WebServiceRequest getToDoTasksForRangeFiltered(PatientContext patientContext, String taskId, String taskInstant, boolean tasksEnabled) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            uri.encodedPath(rootUrl + "_2017");

            String apiPattern = "{PatientIndex}/putviewedtodochange";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            request.addParameter("ChangeID", taskId);
            request.addParameter("ChangeDAT", taskInstant);
            // The boolean is sent under the IsEncrypted key whatever the argument is called, so
            // its meaning on the wire follows the key.
            request.addParameter("IsEncrypted", tasksEnabled);
            return request;
        }

        /**
         * Builds a request for the puttaskinstances path under "_2018", sending TaskUpdateResult
         * items under the TaskInstances key. It decodes the reply into TaskInstanceResponse, the
         * only method here with that reply type.
         */
        @Override
        public WebServiceRequest updateToDoTasks(PatientContext patientContext, List<TaskUpdateResult> taskInstances) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // Root R becomes R_2018, then R_2018/42/puttaskinstances for index 42.
             uri.encodedPath(rootUrl + "_2018");

            String apiPattern = "{PatientIndex}/puttaskinstances";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TaskInstanceResponse.class, patientContext));
            request.addParameter("TaskInstances", taskInstances);
            return request;
        }

        /**
         * Builds a request for the puttimezonealertsetting path under "_2018" with one boolean,
         * AlertWhenTimeZoneDiffers, and reads a DeleteTaskResponse.
         */
        @Override
        public WebServiceRequest getToDoTasksByCompletion(PatientContext patientContext, boolean alertWhenTimeZoneDiffers) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             uri.encodedPath(rootUrl + "_2018");

            String apiPattern = "{PatientIndex}/puttimezonealertsetting";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            // A primitive boolean, so the parameter is always present as true or false, never
            // missing.
            request.addParameter("AlertWhenTimeZoneDiffers", alertWhenTimeZoneDiffers);
            return request;
        }

        @Override
        public WebServiceRequest getToDoReminderSettings(PatientContext patientContext, boolean reminder, boolean alertUser, String alertTime, ToDoReminderSettings reminderSetting) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             uri.encodedPath(rootUrl + "_2018");

            String apiPattern = "{PatientIndex}/putnotificationsettings";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DeleteTaskResponse.class, patientContext));
            request.addParameter("ReceiveTaskReminders", reminder);
            request.addParameter("UseDailyDigest", alertUser);
            // alertTime is passed as text with no time-zone conversion, so the caller must supply
            // it already in the form the key name indicates.
            request.addParameter("DailyDigestTimeUTC", alertTime);
            // The settings object is added whole; its fields are serialized by the JSON request
            // processor, not picked apart here.
            request.addParameter("Setting", reminderSetting);
            return request;
        }

        /**
         * Builds a request for the getnotificationsettings path under "_2018" and decodes the
         * reply into NotificationSettings. It adds no named parameters but uses the JSON request
         * processor.
         */
        @Override
        public WebServiceRequest getToDoChanges(PatientContext patientContext) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // Root R becomes R_2018, then R_2018/42/getnotificationsettings for index 42.
             uri.encodedPath(rootUrl + "_2018");

            String apiPattern = "{PatientIndex}/getnotificationsettings";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, NotificationSettings.class, patientContext));
            return request;
        }

        /**
         * Builds a Get-processor request for the getPatientCreatedTasks path under "_2019" with no
         * named parameters, and decodes the reply into TaskListResponse.
         */
        @Override
        public WebServiceRequest getToDoManageReminders(PatientContext patientContext) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder uri = new Uri.Builder();

            String rootUrl = null;
            if(patientContext != null) {
                if(patientContext.getPatient() != null) {
                    rootUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(rootUrl) && patientContext.getUser() != null) {
                    rootUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(rootUrl)) {
                rootUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

             // For root R and index 42 the URL text is R_2019/42/getPatientCreatedTasks.
             uri.encodedPath(rootUrl + "_2019");

            String apiPattern = "{PatientIndex}/getPatientCreatedTasks";
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                apiPattern = apiPattern.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
                uri.appendEncodedPath(apiPattern);
            } else {
                uri.appendEncodedPath(apiPattern);
            }

            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
            // TaskListResponse here differs from TaskListResponse2 used by deleteToDoTasks, so the
            // two replies are decoded into separate types.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TaskListResponse.class, patientContext));
            return request;
        }
    }
}
