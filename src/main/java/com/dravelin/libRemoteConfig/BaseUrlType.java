/*
 * Kinds of base URL. Each constant's @SerializedName matches its Java name, so Gson reads and
 * writes exactly that name.
 */
package com.dravelin.libRemoteConfig;

import com.google.gson.annotations.SerializedName;

public enum BaseUrlType {
  @SerializedName("TrendingRail")
  TrendingRail,
  @SerializedName("T2I")
  T2I,
  @SerializedName("CustomPrompt")
  CustomPrompt,
  @SerializedName("Presets")
  Presets,
  @SerializedName("Props")
  Props,
  @SerializedName("Home")
  Home,
  @SerializedName("Atlas")
  Atlas
}
