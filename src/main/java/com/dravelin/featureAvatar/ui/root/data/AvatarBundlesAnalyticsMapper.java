/*
 * Turns avatar job data into analytics labels: formatBundleLabel writes "Bundle " followed by the
 * model's index, so index 3 gives "Bundle 3". WhenMappings holds the ordinal table used when
 * switching over PackType.
 */
package com.dravelin.featureAvatar.ui.root.data;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureAvatar.model.JobModel;
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack;

import javax.inject.Inject;

import unnamed.Strings;

@StabilityInferred(
    parameters = 0
)
public final class AvatarBundlesAnalyticsMapper {
  @Inject
  public AvatarBundlesAnalyticsMapper() {
  }

  public final String formatBundleLabel(JobModel model) {
    return Strings.stringBuilderOf("Bundle ").append(model.getIndex()).toString();
  }

  public static final class Companion {
  }

  // Maps each pack type's ordinal to its switch case.
  public static final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
      // Sized by the runtime values() count. Each try gives one constant its case number, 1 to 5.
      // A constant absent at runtime raises NoSuchFieldError, leaving its slot 0 so a switch takes
      // its default.
      int[] mapping = new int[AvatarPack.PackType.values().length];
      try {
        mapping[AvatarPack.PackType.Standard.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[AvatarPack.PackType.Dnd.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[AvatarPack.PackType.Sitcom.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[AvatarPack.PackType.Christmas.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[AvatarPack.PackType.HighSchool.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
    }
  }
}
