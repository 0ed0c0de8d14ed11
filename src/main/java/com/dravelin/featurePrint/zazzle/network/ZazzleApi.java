/*
 * Retrofit interface for the design upload: uploadDesign sends a multipart POST, with type, action
 * and output as query parameters and the part list as the body. The Continuation parameter marks
 * it as a Kotlin suspend function that resumes with the parsed ZazzleResponseDto.
 */
package com.dravelin.featurePrint.zazzle.network;

import com.dravelin.featurePrint.zazzle.models.ZazzleResponseDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ZazzleApi {
  /**
   * The path starts with a slash, so Retrofit resolves it from the base URL's host root: a base
   * URL ending in /app/ still sends the request to /up/isapi/designall.dll.
   */
  @Multipart
  @POST("/up/isapi/designall.dll")
  Object uploadDesign(@NotNull @Query("type") String type, @NotNull @Query("action") String action,
      @NotNull @Query("output") String output, @NotNull @Part List<MultipartBody.Part> body,
      @NotNull Continuation<? super ZazzleResponseDto> $completion);

  public static final class Companion {
  }
}
