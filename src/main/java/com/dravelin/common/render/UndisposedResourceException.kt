package com.dravelin.common.render

/**
 * getStackTrace for this will provide the stack trace of the point where it was created
 */
class UndisposedResourceException : Exception("OpenGL Object Leak Detected! OpenGL object 0 was not properly disposed")
