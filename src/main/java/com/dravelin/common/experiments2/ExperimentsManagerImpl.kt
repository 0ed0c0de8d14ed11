/*
 * Internal ExperimentsManager with no members, the type the factory returns.
 */
package com.dravelin.common.experiments2

internal class ExperimentsManagerImpl : ExperimentsManager {

}
