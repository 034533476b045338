package org.kp.consumer.android.ivvsharedlibrary.api.response;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface ApiResponse extends Serializable {

    List<ResponseError> getErrors();

    boolean hasErrors();

    abstract class ApiResponseUtil {

        /**
         * A null error list counts the same as an empty one. A null apiResponse throws
         * NullPointerException.
         */
        public static boolean hasErrors(ApiResponse apiResponse) {
            Collection<ResponseError> errors = apiResponse.getErrors();
            return !(errors == null || errors.isEmpty());
        }
    }
}
