/*
 * Declares a final class in the repository package with no fields or methods.
 */
package com.dravelin.pixaloop.imports.ocean.repository;

public final class OceanServiceFactory {

}
