package com.dravelin.common.video_engine.video
