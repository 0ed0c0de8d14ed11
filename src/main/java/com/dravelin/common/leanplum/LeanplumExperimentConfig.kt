/*
 * An empty public class with no members, constructor or behaviour.
 */
package com.dravelin.common.leanplum

public class LeanplumExperimentConfig
