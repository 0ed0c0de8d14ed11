package com.dravelin.pixaloop.projects.repository;

import java.util.Date;

/**
 * A stored project as the projects screen lists it.
 */
public class ProjectInfo {
  public final String id;
  public final String name;
  public final Date date;
  public final String thumbnailPath;

  public ProjectInfo(String id, String name, Date date, String thumbnailPath) {
    this.id = id;
    this.name = name;
    this.date = date;
    this.thumbnailPath = thumbnailPath;
  }
}
