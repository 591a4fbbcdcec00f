package app.assetpack;

/** A failed store request: the request's error code and the code of the API that raised it. */
public class ApiException extends Exception {
    public final int errorCode;
    public final int apiCode;

    public ApiException(int errorCode, int apiCode) {
        super("Error code: " + errorCode);
        this.errorCode = errorCode;
        this.apiCode = apiCode;
    }
}
