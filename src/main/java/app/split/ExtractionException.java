package app.split;

/**
 * <p>Thrown when an extraction step fails. The code is -1 when none is given.
 */
public final class ExtractionException extends RuntimeException {
  public final int errorCode;

  public ExtractionException(String message) {
    super(message);
    errorCode = -1;
  }

  public ExtractionException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public ExtractionException(String message, Exception exception) {
    super(message, exception);
    errorCode = -1;
  }

  public ExtractionException(String message, Exception exception, int errorCode) {
    super(message, exception);
    this.errorCode = errorCode;
  }
}
