/*
 * Injectable singleton-scoped repository with no fields or methods of its own.
 */
package com.dravelin.pixaloop.export;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExportDestinationItemsRepository {

  @Inject
  public ExportDestinationItemsRepository() {}
}
