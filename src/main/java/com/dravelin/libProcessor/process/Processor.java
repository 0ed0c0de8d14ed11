/*
 * Empty interface in the process package that declares no methods.
 */
package com.dravelin.libProcessor.process;

public interface Processor {
}
