package com.dravelin.libOpenCv

import javax.inject.Inject

/**
 * Class providing access to typical OpenCv operations.
 */
class OpenCv @Inject constructor(
	core: OpenCvCore,
	val imgproc: Imgproc,
	val imgcodecs: Imgcodecs,
	factory: MatFactory,
	utils: OpenCvUtils
) {
	/**
	 * core, factory and utils are exposed under longer names; imgproc and imgcodecs keep theirs.
	 */
	val openCvCore: OpenCvCore = core
	val matFactory: MatFactory = factory
	val openCvUtils: OpenCvUtils = utils
}
