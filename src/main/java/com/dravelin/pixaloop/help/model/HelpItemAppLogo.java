/*
 * Is a help row carrying the app logo, made through a builder that offers only the default id and
 * logo resources. Build copies both from the builder, and they never change afterwards.
 */
package com.dravelin.pixaloop.help.model;

import com.dravelin.pixaloop.R;

/** The app's logo, closing the help list. */
public final class HelpItemAppLogo extends HelpItem {
    private final int id;
    private final int logoResId;

    /**
     * Package-private, so instances come from the builder. A value the builder never set stays 0.
     */
    HelpItemAppLogo(Builder builder) {
        this.id = builder.id;
        this.logoResId = builder.logoResId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getId() {
        return id;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public static final class Builder {
        int id;
        int logoResId;

        /**
         * Uses the fixed view id, so the logo row always has the same id.
         */
        public Builder setDefaultId() {
            this.id = R.id.help_app_logo;
            return this;
        }

        public Builder setDefaultLogo() {
            this.logoResId = R.drawable.help_app_logo;
            return this;
        }

        public HelpItemAppLogo build() {
            return new HelpItemAppLogo(this);
        }
    }
}
