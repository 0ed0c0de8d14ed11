package com.dravelin.pixaloop.remote_resources;

import android.content.Context;

import com.dravelin.networking.LtNetwork;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.RemoteDownloadCallable;

/**
 * Downloads remote files through the library's network client.
 */
public class RemoteDownloader {
  public final LtNetwork network;

  @Inject
  public RemoteDownloader(LtNetwork network) {
    this.network = network;
  }

  /**
   * Runs the request. A failure to connect, a response that is not 2xx, or a body longer than
   * maxBytes (when positive) throws DownloadFileException with the reason.
   */
  public Response downloadResponse(String url, int maxBytes, Context context)
      throws DownloadFileException {
    return execute(network.getOkHttpClient(), url, maxBytes);
  }

  private static Response execute(OkHttpClient client, String url, int maxBytes)
      throws DownloadFileException {
    Response response;
    try {
      response = client.newCall(new Request.Builder().url(url).build()).execute();
    } catch (IOException | IllegalArgumentException e) {
      throw new DownloadFileException(DownloadFileException.Reason.NETWORK_ERROR, e.getMessage());
    }
    if (!response.isSuccessful()) {
      response.close();
      throw new DownloadFileException(DownloadFileException.Reason.SERVER_ERROR_RESPONSE_CODE,
          "Response code " + response.code() + " for " + url);
    }
    if (maxBytes > 0 && response.body() != null && response.body().contentLength() > maxBytes) {
      response.close();
      throw new DownloadFileException(DownloadFileException.Reason.FILE_TOO_LARGE, url);
    }
    return response;
  }

  /**
   * Downloads the file at url as bytes.
   */
  public Single<byte[]> downloadFileAsync(String url, Context context) {
    return Single.fromCallable(new RemoteDownloadCallable(this, url, 0, context, 1))
        .map(bytes -> (byte[]) bytes)
        .subscribeOn(Schedulers.io());
  }

  /**
   * Downloads text through a client that also runs the given interceptor.
   */
  public Single<String> downloadFileAsyncWithInterceptor(String url, int maxBytes,
      Interceptor interceptor) {
    OkHttpClient client = network.getOkHttpClient().newBuilder().addInterceptor(interceptor).build();
    return Single.fromCallable(() -> {
      try (Response response = execute(client, url, maxBytes)) {
        return response.body().string();
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Downloads text of at most maxBytes.
   */
  public Single<String> download(String url, int maxBytes, Context context) {
    return Single.fromCallable(new RemoteDownloadCallable(this, url, maxBytes, context, 0))
        .map(text -> (String) text)
        .subscribeOn(Schedulers.io());
  }

  public Single<String> downloadWithSizeLimit(String url, int maxBytes, Context context) {
    return download(url, maxBytes, context);
  }

  /**
   * Downloads a binary file, such as an image.
   */
  public Single<byte[]> download(String url, Context context) {
    return downloadFileAsync(url, context);
  }
}
