package com.dravelin.featureSkyReplacement;

import androidx.annotation.DrawableRes;

import java.nio.file.Paths;

import org.jetbrains.annotations.NotNull;

/**
 * Sky presets, five per category. Each code is a three-letter category prefix plus a two-digit
 * index and also names the asset file, so renaming a code means renaming its asset. In the entries
 * below, exactly one item per category has isAvailable false.
 */
public enum SkyUiItem {
    /**
     * iconRes values are literal drawable IDs. They stay valid only while they equal the build's
     * generated R.drawable values, which can shift when drawables are added or removed.
     */
    SKY_HAZ01("HAZ01", "Haze", 2131231871, true, 0.0f),
    SKY_HAZ02("HAZ02", "Haze", 2131231872, true, 0.0f),
    SKY_HAZ03("HAZ03", "Haze", 2131231873, false, 0.0f),
    SKY_HAZ04("HAZ04", "Haze", 2131231874, true, 0.0f),
    SKY_HAZ05("HAZ05", "Haze", 2131231875, true, 0.0f),
    /**
     * Only the Blue Sky items pass isLarge false. Every other entry is large, through the
     * five-argument default or, for Christmas, explicitly.
     */
    SKY_BSY01("BSY01", "Blue Sky", 2131231856, true, -0.8f, false),
    SKY_BSY02("BSY02", "Blue Sky", 2131231857, true, -0.8f, false),
    SKY_BSY03("BSY03", "Blue Sky", 2131231858, true, -0.8f, false),
    SKY_BSY04("BSY04", "Blue Sky", 2131231859, false, -0.8f, false),
    SKY_BSY05("BSY05", "Blue Sky", 2131231860, true, -0.8f, false),
    SKY_ABL01("ABL01", "Ablaze", 2131231851, true, 0.3f),
    SKY_ABL02("ABL02", "Ablaze", 2131231852, true, 0.3f),
    SKY_ABL03("ABL03", "Ablaze", 2131231853, true, -0.3f),
    SKY_ABL04("ABL04", "Ablaze", 2131231854, false, -0.3f),
    SKY_ABL05("ABL05", "Ablaze", 2131231855, true, -0.3f),
    SKY_CEL01("CEL01", "Celestial", 2131231861, true, 0.0f),
    SKY_CEL02("CEL02", "Celestial", 2131231862, false, 0.0f),
    SKY_CEL03("CEL03", "Celestial", 2131231863, true, 0.0f),
    SKY_CEL04("CEL04", "Celestial", 2131231864, true, 0.0f),
    SKY_CEL05("CEL05", "Celestial", 2131231865, true, 0.0f),
    SKY_XMS01("XMS01", "Christmas", 2131231921, true, 0.6f, true),
    SKY_XMS02("XMS02", "Christmas", 2131231922, false, 0.2f, true),
    SKY_XMS03("XMS03", "Christmas", 2131231923, true, 0.2f, true),
    SKY_XMS04("XMS04", "Christmas", 2131231924, true, 0.0f, true),
    SKY_XMS05("XMS05", "Christmas", 2131231925, true, -0.6f, true),
    SKY_FNT01("FNT01", "Fantasy", 2131231866, true, 0.6f),
    SKY_FNT02("FNT02", "Fantasy", 2131231867, false, 0.6f),
    SKY_FNT03("FNT03", "Fantasy", 2131231868, true, -0.6f),
    SKY_FNT04("FNT04", "Fantasy", 2131231869, true, -0.6f),
    SKY_FNT05("FNT05", "Fantasy", 2131231870, true, -0.6f),
    SKY_NGT01("NGT01", "Night", 2131231876, true, 0.2f),
    SKY_NGT02("NGT02", "Night", 2131231877, true, 0.2f),
    SKY_NGT03("NGT03", "Night", 2131231878, false, -0.6f),
    SKY_NGT04("NGT04", "Night", 2131231879, true, 0.2f),
    SKY_NGT05("NGT05", "Night", 2131231880, true, 0.2f),
    SKY_RNB01("RNB01", "Rainbow", 2131231886, false, 0.6f),
    SKY_RNB02("RNB02", "Rainbow", 2131231887, true, 0.8f),
    SKY_RNB03("RNB03", "Rainbow", 2131231888, true, -0.6f),
    SKY_RNB04("RNB04", "Rainbow", 2131231889, true, -0.6f),
    SKY_RNB05("RNB05", "Rainbow", 2131231890, true, -0.6f),
    SKY_RMN01("RMN01", "Romance", 2131231881, true, -0.6f),
    SKY_RMN02("RMN02", "Romance", 2131231882, false, -0.6f),
    SKY_RMN03("RMN03", "Romance", 2131231883, true, -0.6f),
    SKY_RMN04("RMN04", "Romance", 2131231884, true, -0.6f),
    SKY_RMN05("RMN05", "Romance", 2131231885, true, -0.6f),
    SKY_SPK01("SPK01", "Spooky", 2131231901, true, 0.0f),
    SKY_SPK02("SPK02", "Spooky", 2131231902, false, 0.0f),
    SKY_SPK03("SPK03", "Spooky", 2131231903, true, 0.2f),
    SKY_SPK04("SPK04", "Spooky", 2131231904, true, 0.0f),
    SKY_SPK05("SPK05", "Spooky", 2131231905, true, 0.7f),
    SKY_STM01("STM01", "Storm", 2131231906, true, 0.0f),
    SKY_STM02("STM02", "Storm", 2131231907, false, 0.6f),
    SKY_STM03("STM03", "Storm", 2131231908, true, 0.0f),
    SKY_STM04("STM04", "Storm", 2131231909, true, -0.6f),
    SKY_STM05("STM05", "Storm", 2131231910, true, -0.6f),
    SKY_SUN01("SUN01", "Sunny", 2131231911, true, -0.6f),
    SKY_SUN02("SUN02", "Sunny", 2131231912, true, -0.6f),
    SKY_SUN03("SUN03", "Sunny", 2131231913, true, -0.6f),
    SKY_SUN04("SUN04", "Sunny", 2131231914, true, -0.6f),
    SKY_SUN05("SUN05", "Sunny", 2131231915, false, -0.9f),
    SKY_SNR01("SNR01", "Sunrise", 2131231891, true, -0.6f),
    SKY_SNR02("SNR02", "Sunrise", 2131231892, false, -0.6f),
    SKY_SNR03("SNR03", "Sunrise", 2131231893, true, -0.6f),
    SKY_SNR04("SNR04", "Sunrise", 2131231894, true, -0.6f),
    SKY_SNR05("SNR05", "Sunrise", 2131231895, true, -0.6f),
    SKY_SNS01("SNS01", "Sunset", 2131231896, true, 0.0f),
    SKY_SNS02("SNS02", "Sunset", 2131231897, true, -0.6f),
    SKY_SNS03("SNS03", "Sunset", 2131231898, true, -0.3f),
    SKY_SNS04("SNS04", "Sunset", 2131231899, true, 0.0f),
    SKY_SNS05("SNS05", "Sunset", 2131231900, false, -0.6f),
    SKY_VLT01("VLT01", "Violet", 2131231916, false, -0.3f),
    SKY_VLT02("VLT02", "Violet", 2131231917, true, -0.3f),
    SKY_VLT03("VLT03", "Violet", 2131231918, true, -0.3f),
    SKY_VLT04("VLT04", "Violet", 2131231919, true, -0.3f),
    SKY_VLT05("VLT05", "Violet", 2131231920, true, -0.3f);

    @NotNull
    public final String code;

    @NotNull
    public final String category;

    @DrawableRes
    public final int iconRes;

    public final boolean isAvailable;

    /**
     * Per-item value. The entries above range from -0.9 (SUN05) to 0.8 (RNB02), and many are 0.0.
     */
    public final float colorTemperature;

    public final boolean isLarge;

    SkyUiItem(@NotNull String code, String category, @DrawableRes int iconRes, boolean available, float colorTemperature, boolean isLarge) {
        this.code = code;
        this.category = category;
        this.iconRes = iconRes;
        this.isAvailable = available;
        this.colorTemperature = colorTemperature;
        this.isLarge = isLarge;
    }

    /**
     * Defaults isLarge to true, which is why most entries omit the last argument.
     */
    private SkyUiItem(@NotNull String code, String category, @DrawableRes int iconRes, boolean available, float colorTemperature) {
        this(code, category, iconRes, available, colorTemperature, true);
    }

    /**
     * Uses the default file system separator. For example, SKY_HAZ01 gives sky/HAZ01.webp where
     * that separator is a slash.
     */
    @NotNull
    public String getAssetPath() {
        return Paths.get("sky", code + ".webp").toString();
    }
}
