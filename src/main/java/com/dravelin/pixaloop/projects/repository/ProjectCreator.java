/*
 * Declares a public class with no fields or methods of its own.
 */
package com.dravelin.pixaloop.projects.repository;

public class ProjectCreator {}
