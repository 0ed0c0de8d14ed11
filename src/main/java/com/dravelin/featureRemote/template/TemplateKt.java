/*
 * Empty final holder class with no members in the template package.
 */
package com.dravelin.featureRemote.template;

public final class TemplateKt {
}
