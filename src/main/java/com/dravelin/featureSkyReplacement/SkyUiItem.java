/*
 * Catalogue of the sky presets offered for sky replacement. Each constant bundles a short code, a
 * category label, a thumbnail drawable, an availability flag, a colour temperature value and a
 * size flag. The five-argument constructor fills in the size flag as true and hands off to the
 * six-argument one. getAssetPath turns the code into the relative path of the preset's image
 * inside a "sky" folder.
 */
package com.dravelin.featureSkyReplacement;

import androidx.annotation.DrawableRes;

import java.nio.file.Paths;

import org.jetbrains.annotations.NotNull;

/**
 * The 75 constants sit in 15 consecutive blocks of five, one block per category. Reordering them
 * changes ordinal() and the order values() returns.
 */
public enum SkyUiItem {
    /**
     * This five-argument form leaves isLarge at true through the delegating constructor.
     */
    SKY_HAZ01("HAZ01", "Haze", R.drawable.sky_thumb_haz01, true, 0.0f),
    SKY_HAZ02("HAZ02", "Haze", R.drawable.sky_thumb_haz02, true, 0.0f),
    /**
     * Each category has exactly one entry with isAvailable set to false; here it is the third Haze
     * entry.
     */
    SKY_HAZ03("HAZ03", "Haze", R.drawable.sky_thumb_haz03, false, 0.0f),
    SKY_HAZ04("HAZ04", "Haze", R.drawable.sky_thumb_haz04, true, 0.0f),
    SKY_HAZ05("HAZ05", "Haze", R.drawable.sky_thumb_haz05, true, 0.0f),
    /**
     * Blue Sky entries pass isLarge false explicitly, and they are the only constants with isLarge
     * false.
     */
    SKY_BSY01("BSY01", "Blue Sky", R.drawable.sky_thumb_bsy01, true, -0.8f, false),
    SKY_BSY02("BSY02", "Blue Sky", R.drawable.sky_thumb_bsy02, true, -0.8f, false),
    SKY_BSY03("BSY03", "Blue Sky", R.drawable.sky_thumb_bsy03, true, -0.8f, false),
    SKY_BSY04("BSY04", "Blue Sky", R.drawable.sky_thumb_bsy04, false, -0.8f, false),
    SKY_BSY05("BSY05", "Blue Sky", R.drawable.sky_thumb_bsy05, true, -0.8f, false),
    SKY_ABL01("ABL01", "Ablaze", R.drawable.sky_thumb_abl01, true, 0.3f),
    SKY_ABL02("ABL02", "Ablaze", R.drawable.sky_thumb_abl02, true, 0.3f),
    SKY_ABL03("ABL03", "Ablaze", R.drawable.sky_thumb_abl03, true, -0.3f),
    SKY_ABL04("ABL04", "Ablaze", R.drawable.sky_thumb_abl04, false, -0.3f),
    SKY_ABL05("ABL05", "Ablaze", R.drawable.sky_thumb_abl05, true, -0.3f),
    SKY_CEL01("CEL01", "Celestial", R.drawable.sky_thumb_cel01, true, 0.0f),
    SKY_CEL02("CEL02", "Celestial", R.drawable.sky_thumb_cel02, false, 0.0f),
    SKY_CEL03("CEL03", "Celestial", R.drawable.sky_thumb_cel03, true, 0.0f),
    SKY_CEL04("CEL04", "Celestial", R.drawable.sky_thumb_cel04, true, 0.0f),
    SKY_CEL05("CEL05", "Celestial", R.drawable.sky_thumb_cel05, true, 0.0f),
    /**
     * Christmas entries pass isLarge true explicitly, which matches what the five-argument form
     * would set.
     */
    SKY_XMS01("XMS01", "Christmas", R.drawable.sky_thumb_xms01, true, 0.6f, true),
    SKY_XMS02("XMS02", "Christmas", R.drawable.sky_thumb_xms02, false, 0.2f, true),
    SKY_XMS03("XMS03", "Christmas", R.drawable.sky_thumb_xms03, true, 0.2f, true),
    SKY_XMS04("XMS04", "Christmas", R.drawable.sky_thumb_xms04, true, 0.0f, true),
    SKY_XMS05("XMS05", "Christmas", R.drawable.sky_thumb_xms05, true, -0.6f, true),
    SKY_FNT01("FNT01", "Fantasy", R.drawable.sky_thumb_fnt01, true, 0.6f),
    SKY_FNT02("FNT02", "Fantasy", R.drawable.sky_thumb_fnt02, false, 0.6f),
    SKY_FNT03("FNT03", "Fantasy", R.drawable.sky_thumb_fnt03, true, -0.6f),
    SKY_FNT04("FNT04", "Fantasy", R.drawable.sky_thumb_fnt04, true, -0.6f),
    SKY_FNT05("FNT05", "Fantasy", R.drawable.sky_thumb_fnt05, true, -0.6f),
    SKY_NGT01("NGT01", "Night", R.drawable.sky_thumb_ngt01, true, 0.2f),
    SKY_NGT02("NGT02", "Night", R.drawable.sky_thumb_ngt02, true, 0.2f),
    SKY_NGT03("NGT03", "Night", R.drawable.sky_thumb_ngt03, false, -0.6f),
    SKY_NGT04("NGT04", "Night", R.drawable.sky_thumb_ngt04, true, 0.2f),
    SKY_NGT05("NGT05", "Night", R.drawable.sky_thumb_ngt05, true, 0.2f),
    SKY_RNB01("RNB01", "Rainbow", R.drawable.sky_thumb_rnb01, false, 0.6f),
    SKY_RNB02("RNB02", "Rainbow", R.drawable.sky_thumb_rnb02, true, 0.8f),
    SKY_RNB03("RNB03", "Rainbow", R.drawable.sky_thumb_rnb03, true, -0.6f),
    SKY_RNB04("RNB04", "Rainbow", R.drawable.sky_thumb_rnb04, true, -0.6f),
    SKY_RNB05("RNB05", "Rainbow", R.drawable.sky_thumb_rnb05, true, -0.6f),
    SKY_RMN01("RMN01", "Romance", R.drawable.sky_thumb_rmn01, true, -0.6f),
    SKY_RMN02("RMN02", "Romance", R.drawable.sky_thumb_rmn02, false, -0.6f),
    SKY_RMN03("RMN03", "Romance", R.drawable.sky_thumb_rmn03, true, -0.6f),
    SKY_RMN04("RMN04", "Romance", R.drawable.sky_thumb_rmn04, true, -0.6f),
    SKY_RMN05("RMN05", "Romance", R.drawable.sky_thumb_rmn05, true, -0.6f),
    SKY_SPK01("SPK01", "Spooky", R.drawable.sky_thumb_spk01, true, 0.0f),
    SKY_SPK02("SPK02", "Spooky", R.drawable.sky_thumb_spk02, false, 0.0f),
    SKY_SPK03("SPK03", "Spooky", R.drawable.sky_thumb_spk03, true, 0.2f),
    SKY_SPK04("SPK04", "Spooky", R.drawable.sky_thumb_spk04, true, 0.0f),
    SKY_SPK05("SPK05", "Spooky", R.drawable.sky_thumb_spk05, true, 0.7f),
    SKY_STM01("STM01", "Storm", R.drawable.sky_thumb_stm01, true, 0.0f),
    SKY_STM02("STM02", "Storm", R.drawable.sky_thumb_stm02, false, 0.6f),
    SKY_STM03("STM03", "Storm", R.drawable.sky_thumb_stm03, true, 0.0f),
    SKY_STM04("STM04", "Storm", R.drawable.sky_thumb_stm04, true, -0.6f),
    SKY_STM05("STM05", "Storm", R.drawable.sky_thumb_stm05, true, -0.6f),
    SKY_SUN01("SUN01", "Sunny", R.drawable.sky_thumb_sun01, true, -0.6f),
    SKY_SUN02("SUN02", "Sunny", R.drawable.sky_thumb_sun02, true, -0.6f),
    SKY_SUN03("SUN03", "Sunny", R.drawable.sky_thumb_sun03, true, -0.6f),
    SKY_SUN04("SUN04", "Sunny", R.drawable.sky_thumb_sun04, true, -0.6f),
    /**
     * At -0.9 this is the lowest colorTemperature in the list; the highest is 0.8 on SKY_RNB02.
     */
    SKY_SUN05("SUN05", "Sunny", R.drawable.sky_thumb_sun05, false, -0.9f),
    SKY_SNR01("SNR01", "Sunrise", R.drawable.sky_thumb_snr01, true, -0.6f),
    SKY_SNR02("SNR02", "Sunrise", R.drawable.sky_thumb_snr02, false, -0.6f),
    SKY_SNR03("SNR03", "Sunrise", R.drawable.sky_thumb_snr03, true, -0.6f),
    SKY_SNR04("SNR04", "Sunrise", R.drawable.sky_thumb_snr04, true, -0.6f),
    SKY_SNR05("SNR05", "Sunrise", R.drawable.sky_thumb_snr05, true, -0.6f),
    SKY_SNS01("SNS01", "Sunset", R.drawable.sky_thumb_sns01, true, 0.0f),
    SKY_SNS02("SNS02", "Sunset", R.drawable.sky_thumb_sns02, true, -0.6f),
    SKY_SNS03("SNS03", "Sunset", R.drawable.sky_thumb_sns03, true, -0.3f),
    SKY_SNS04("SNS04", "Sunset", R.drawable.sky_thumb_sns04, true, 0.0f),
    SKY_SNS05("SNS05", "Sunset", R.drawable.sky_thumb_sns05, false, -0.6f),
    SKY_VLT01("VLT01", "Violet", R.drawable.sky_thumb_vlt01, false, -0.3f),
    SKY_VLT02("VLT02", "Violet", R.drawable.sky_thumb_vlt02, true, -0.3f),
    SKY_VLT03("VLT03", "Violet", R.drawable.sky_thumb_vlt03, true, -0.3f),
    SKY_VLT04("VLT04", "Violet", R.drawable.sky_thumb_vlt04, true, -0.3f),
    SKY_VLT05("VLT05", "Violet", R.drawable.sky_thumb_vlt05, true, -0.3f);

    /**
     * Equals the constant's name without its "SKY_" prefix, so codes are unique across the enum.
     * It is also the file name used by getAssetPath.
     */
    @NotNull
    public final String code;

    /**
     * Display label shared by the five constants of one block, for example "Blue Sky" for
     * SKY_BSY01 to SKY_BSY05.
     */
    @NotNull
    public final String category;

    /**
     * Android drawable resource ID of the preset's thumbnail.
     */
    @DrawableRes
    public final int iconRes;

    /**
     * Set per constant. Each category has exactly one constant where this is false.
     */
    public final boolean isAvailable;

    /**
     * Per-preset float; the declared values run from -0.9 to 0.8, and many presets use 0.0f.
     */
    public final float colorTemperature;

    /**
     * True for every constant except the five Blue Sky entries.
     */
    public final boolean isLarge;

    /**
     * Copies each argument into its final field unchanged, performing no validation.
     */
    SkyUiItem(@NotNull String code, String category, @DrawableRes int iconRes, boolean available, float colorTemperature, boolean isLarge) {
        this.code = code;
        this.category = category;
        this.iconRes = iconRes;
        this.isAvailable = available;
        this.colorTemperature = colorTemperature;
        this.isLarge = isLarge;
    }

    /**
     * Delegates with isLarge fixed to true, so constants that omit the last argument get the large
     * form.
     */
    private SkyUiItem(@NotNull String code, String category, @DrawableRes int iconRes, boolean available, float colorTemperature) {
        this(code, category, iconRes, available, colorTemperature, true);
    }

    /**
     * Joins "sky" and the code plus ".webp" using the default file system's separator. For
     * SKY_HAZ01 on a "/" system, this yields "sky/HAZ01.webp".
     */
    @NotNull
    public String getAssetPath() {
        return Paths.get("sky", code + ".webp").toString();
    }
}
