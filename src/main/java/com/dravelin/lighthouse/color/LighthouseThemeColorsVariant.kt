/*
 * Supplies the Light and Dark theme color sets as data classes under one sealed interface. Kotlin
 * allows direct implementations of a sealed interface only in its own package and module. Each
 * class takes a LighthouseThemeColorsHolder and forwards every LighthouseThemeColors member to it
 * through delegation. When no holder is given, the class builds one from 40 LighthouseStaticColors
 * passed by position. LighthouseColors in turn delegates to the variant it holds, so a theme color
 * read passes from LighthouseColors to the variant and then to the holder. The default is
 * evaluated on each call, so every Light() or Dark() builds a new holder.
 */
package com.dravelin.lighthouse.color

/**
 * The two default holders mirror each other. Arguments 1 and 6 swap grayFCFCFD and gray161719.
 * Arguments 7 and 8 trade places with 13 and 14 between the gray2C2D30 and grayE6E7E9 pairs.
 * Arguments 17 to 21 and 37 are the same in both. Where Light uses redFF3B30, green16A34A and
 * amberEBAC13 with 12% tints, Dark uses redFF453A, green4ADE80 and yellowFAD54F with 16% tints.
 */
public sealed interface LighthouseThemeColorsVariant : LighthouseThemeColors {
    /**
     * Each variant reads its LighthouseThemeColors members from this holder. The holder is a val
     * passed into the by clause, so the delegate is fixed at construction. Changing colors means
     * building a new variant, for example Light().copy(themeColorsHolder = other). Data class
     * equals and hashCode compare this property.
     */
    public val themeColorsHolder: LighthouseThemeColorsHolder

    /**
    ThemeColors LightTheme values
     */
    public data class Light(
        override val themeColorsHolder: LighthouseThemeColorsHolder = LighthouseThemeColorsHolder(
            LighthouseStaticColors.grayFCFCFD,
            LighthouseStaticColors.white,
            LighthouseStaticColors.grayF3F4F6,
            LighthouseStaticColors.black4,
            LighthouseStaticColors.black40,
            LighthouseStaticColors.gray161719,
            LighthouseStaticColors.gray2C2D30,
            LighthouseStaticColors.gray2C2D30Alpha8,
            LighthouseStaticColors.blue2B9BF0,
            LighthouseStaticColors.blue2B9BF0Alpha12,
            LighthouseStaticColors.grayA3A6ACAlpha48,
            LighthouseStaticColors.grayA3A6ACAlpha10,
            LighthouseStaticColors.grayE6E7E9,
            LighthouseStaticColors.grayE6E7E9Alpha12,
            LighthouseStaticColors.redFF3B30,
            LighthouseStaticColors.redFF3B30Alpha12,
            LighthouseStaticColors.transparentWhite,
            LighthouseStaticColors.white,
            LighthouseStaticColors.white12,
            LighthouseStaticColors.black,
            LighthouseStaticColors.black32,
            LighthouseStaticColors.green16A34A,
            LighthouseStaticColors.green16A34AAlpha12,
            LighthouseStaticColors.amberEBAC13,
            LighthouseStaticColors.amberEBAC13Alpha12,
            LighthouseStaticColors.gray161719,
            LighthouseStaticColors.gray7A7C81,
            LighthouseStaticColors.grayD0D1D3,
            LighthouseStaticColors.grayFCFCFD,
            LighthouseStaticColors.grayA3A6AC,
            LighthouseStaticColors.gray2C2D30,
            LighthouseStaticColors.blue2B9BF0,
            LighthouseStaticColors.blue103B6D,
            LighthouseStaticColors.grayA3A6ACAlpha48,
            LighthouseStaticColors.grayE6E7E9,
            LighthouseStaticColors.redFF3B30,
            LighthouseStaticColors.white,
            LighthouseStaticColors.gray161719,
            LighthouseStaticColors.green16A34A,
            LighthouseStaticColors.amberEBAC13,
        )
    ) : LighthouseThemeColorsVariant,
        LighthouseThemeColors by themeColorsHolder

    /**
    Theme Colors Dark Theme values
     */
    public data class Dark(
        override val themeColorsHolder: LighthouseThemeColorsHolder = LighthouseThemeColorsHolder(
            LighthouseStaticColors.gray161719,
            LighthouseStaticColors.gray222325,
            LighthouseStaticColors.black,
            LighthouseStaticColors.white4,
            LighthouseStaticColors.black80,
            LighthouseStaticColors.grayFCFCFD,
            LighthouseStaticColors.grayE6E7E9,
            LighthouseStaticColors.grayE6E7E9Alpha12,
            LighthouseStaticColors.blue48A9F2,
            LighthouseStaticColors.blue48A9F2Alpha16,
            LighthouseStaticColors.gray7A7C81Alpha48,
            LighthouseStaticColors.gray7A7C81Alpha12,
            LighthouseStaticColors.gray2C2D30,
            LighthouseStaticColors.gray2C2D30Alpha8,
            LighthouseStaticColors.redFF453A,
            LighthouseStaticColors.redFF453AAlpha16,
            LighthouseStaticColors.transparentWhite,
            LighthouseStaticColors.white,
            LighthouseStaticColors.white12,
            LighthouseStaticColors.black,
            LighthouseStaticColors.black32,
            LighthouseStaticColors.green4ADE80,
            LighthouseStaticColors.green4ADE80Alpha16,
            LighthouseStaticColors.yellowFAD54F,
            LighthouseStaticColors.yellowFAD54FAlpha16,
            LighthouseStaticColors.grayFCFCFD,
            LighthouseStaticColors.grayA3A6AC,
            LighthouseStaticColors.gray7A7C81,
            LighthouseStaticColors.gray161719,
            LighthouseStaticColors.gray7A7C81,
            LighthouseStaticColors.grayE6E7E9,
            LighthouseStaticColors.blue48A9F2,
            LighthouseStaticColors.blueDEEFFD,
            LighthouseStaticColors.gray7A7C81Alpha48,
            LighthouseStaticColors.gray2C2D30,
            LighthouseStaticColors.redFF453A,
            LighthouseStaticColors.white,
            LighthouseStaticColors.gray161719,
            LighthouseStaticColors.green4ADE80,
            LighthouseStaticColors.yellowFAD54F,
        )
    ) : LighthouseThemeColorsVariant,
        LighthouseThemeColors by themeColorsHolder
}
