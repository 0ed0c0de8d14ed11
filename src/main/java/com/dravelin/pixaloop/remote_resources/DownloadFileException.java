package com.dravelin.pixaloop.remote_resources;

/**
 * A remote file could not be downloaded, with the reason why.
 */
public class DownloadFileException extends Exception {
  public enum Reason {
    NETWORK_ERROR,
    SERVER_ERROR_RESPONSE_CODE,
    FILE_TOO_LARGE
  }

  public final Reason reason;

  public DownloadFileException(Reason reason, String message) {
    super(message);
    this.reason = reason;
  }
}
