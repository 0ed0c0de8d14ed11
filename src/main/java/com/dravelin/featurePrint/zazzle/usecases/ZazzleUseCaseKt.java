/*
 * Empty final class with no members in the use-case package.
 */
package com.dravelin.featurePrint.zazzle.usecases;

public final class ZazzleUseCaseKt {
}
