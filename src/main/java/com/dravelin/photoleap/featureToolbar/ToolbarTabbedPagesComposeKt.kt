/*
 * Builds a toolbar section from a TabbedPages value: a horizontally scrollable row of tab titles
 * above a 76dp area that shows the selected page's content. MakeTabbedPages keeps the selected
 * index in remembered state. It starts at the first page whose selected flag is set, or at 0 when
 * none is, and tapping a title rewrites it, which recomposes the content area. Each page gets its
 * own remembered LazyListState, in page order, so a page keeps its scroll position when the user
 * switches away and back. A Patches page becomes a LazyRow that hands each Patch to MakePatch, and
 * a Button page becomes one full-width button wired to the page's onClick.
 */
package com.dravelin.photoleap.featureToolbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GeometrySize
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.libUiComponents.gradient.GradientBackground
import com.dravelin.photoleap.featureToolbar.data.ToolRow.TabbedPages

import kotlin.math.max

/**
 * 功能工具栏分页页面渲染核心函数：根据ToolRow.TabbedPages数据生成可滚动的分页组件
 * 整合可滚动的标题栏与LazyRow实现分页切换与补丁列表渲染
 * @param pages 分页数据容器，包含分页文本资源ID与页面类型配置
 */
@Composable
fun MakeTabbedPages(pages: TabbedPages) {
  // 1. 初始化当前选中分页索引状态（默认选中第一个标记为选中的页面，否则为第一个页面）
  val selectedPageIndex = remember { mutableStateOf(max(0, pages.pages.indexOfFirst { it.selected })) }
  
  // 2. 最外层布局：垂直排列分页导航栏与动态内容区域
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top
  ) {
    // 2.1 顶部分页导航栏：渲染所有分页标题，支持点击切换
    Row(
      // 水平居中对齐导航栏
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        // 水平滚动布局（支持分页标题过多时滚动查看）
        .horizontalScroll(rememberScrollState())
        // 分页标题区域内边距（上12dp，下4dp）
        .padding(top = 12.dp, bottom = 4.dp)
    ) {
      // 遍历所有分页配置，渲染每个分页的标题
      pages.pages.forEachIndexed { pageIndex, _ ->
        // 2.1.1 分页标题文本：根据选中状态切换颜色，支持点击事件
        Text(
          // 分页标题文本：通过字符串资源ID解析
          text = stringResource(pages.pages[pageIndex].tabTextRes),
          // 文本修饰：水平内边距10dp，点击事件更新选中索引
          modifier = Modifier
            .padding(horizontal = 10.dp)
            .clickable { selectedPageIndex.value = pageIndex },
          // 字体颜色：选中分页与未选中分页使用不同颜色
          color = if (pageIndex == selectedPageIndex.value) AppColor.getDisabledColor()
          else AppColor.getSurfaceColor(),
          // 字体样式：小标题样式
          style = AppTypography.titleSmall
        )
      }
    }
    
    // 2.2 底部动态内容区域：渲染当前选中分页的内容（补丁列表/操作按钮）
    Box(
      // 内容区域尺寸：固定高度76dp，内容按自身高度布局
      modifier = Modifier.height(76.dp).wrapContentHeight()
    ) {
      // 2.2.1 为每个分页创建独立的LazyListState（缓存滚动位置，切换时不丢失）
      val lazyListStates = pages.pages.map { rememberLazyListState() }
      // 获取当前选中分页的ListState（用于LazyRow滚动控制）
      val listState = lazyListStates[selectedPageIndex.value]
      // 获取当前选中分页的配置（Patch列表/按钮）
      val selectedPage = pages.pages[selectedPageIndex.value]
      
      // 2.2.2 动态渲染当前分页内容（根据分页类型切换实现）
      when (selectedPage) {
        // 分支1：补丁列表分页（Patches类型）→ 渲染可滚动的补丁列表
        is TabbedPages.TabbedPage.Patches -> {
          // 补丁列表容器：横向滚动（LazyRow）
          LazyRow(
            // 居中对齐
            modifier = Modifier.align(Alignment.Center),
            // 绑定当前分页的ListState（缓存滚动位置）
            state = listState
          ) {
            // 按补丁数量渲染补丁项
            items(count = selectedPage.patches.size) { patchIndex ->
              // 获取当前补丁数据
              val patch = selectedPage.patches[patchIndex]
              // 第一个补丁：添加左侧间距（16dp）
              if (patchIndex == 0) { Spacer(modifier = Modifier.width(16.dp)) }
              // 调用补丁渲染子组件，渲染当前补丁
              MakePatch(patch = patch)
              // 最后一个补丁：添加右侧间距（16dp）
              if (patchIndex == selectedPage.patches.lastIndex) {
                // The first and last patches carry an extra 16dp Spacer inside their own item, so
                // the row gets edge spacing without separate items. With a single patch, index 0
                // is also lastIndex, so that one item receives both spacers. An empty patch list
                // emits no items and therefore no spacers.
                Spacer(modifier = Modifier.width(16.dp))
              }
            }
          }
        }
        
        // 分支2：操作按钮分页（Button类型）→ 渲染大尺寸操作按钮
        is TabbedPages.TabbedPage.Button -> {
          // 渲染大尺寸按钮：次要层级、Tint类型、全宽显示
          Button(
            size = Size.Large,
            prominence = Prominence.Secondary,
            type = Type.Tint,
            // 按钮文本：通过字符串资源ID解析
            text = stringResource(selectedPage.textRes),
            // 按钮点击事件：触发分页配置中的回调
            onClick = selectedPage.onClick,
            // 按钮布局：填充最大宽度、左右内边距12dp、居中对齐
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 12.dp)
              .align(Alignment.Center)
          )
        }
      }
    }
  }
}

/**
 * 单个补丁渲染子组件：根据补丁配置渲染补丁背景、选中状态与可点击交互
 * 支持三种背景类型：纯色、渐变色、资产图片
 * @param patch 补丁数据容器，包含背景样式、状态、选中标识与点击事件
 */
@Composable
fun MakePatch(patch: TabbedPages.Patch) {
    // 外层补丁容器：固定尺寸、圆角、渐变背景、点击交互（仅可用状态生效）
    Box(
      modifier = Modifier
        // 水平内边距2dp
        .padding(horizontal = 2.dp)
        // 外层圆角：8dp
        .clip(RoundedCornerShape(8.dp))
        // 补丁容器尺寸：46dp
        .size(46.dp)
        // 补丁背景：深灰色到透明的双色渐变
        .background(
          brush = Brush.linearGradient(
            colors = listOf(Color(0xFF1C1C1E), Color.Transparent)
          )
        )
        // 可点击交互：仅补丁状态为"可用"时生效，触发补丁点击回调
        .clickable(enabled = patch.state == SegmentationItemState.Available) {
          // Runs only for Available patches, because the clickable is disabled for Loading and
          // Unavailable. Those two states also skip all the inner content below, so they show only
          // the dark-to-transparent backdrop, with no fill and no outline, even when isSelected is
          // true. For Available patches the fill follows a fixed priority: color wins over
          // colorGradient, which wins over thumbAssetPath. A patch with none of the three set
          // draws only the backdrop, plus the outline if it is selected.
          patch.onClick()
        }
    ) {
        // 内层内容容器：仅可用状态渲染内容（颜色/图片/轮廓线）
        if (patch.state == SegmentationItemState.Available) {
            // 2.1 补丁背景内容：根据补丁配置动态切换（纯色/渐变/图片）
            // 2.1.1 分支1：纯色背景（patch.color != null）
            if (patch.color != null) {
                // 特殊颜色适配：无色彩颜色块（透明）用替代图片
                if (patch.color == Color.Transparent) {
                    // 渲染无色彩图标（R.drawable.no_color_swatch）
                    Image(
                      // 图片源：无色彩替代图
                      painter = painterResource(R.drawable.no_color_swatch),
                      // 图片描述：null（装饰性图片，无需无障碍描述）
                      contentDescription = null
                    )
                } else {
                    // 普通纯色：渲染满尺寸颜色块
                    Box(
                      // 颜色块尺寸：填充最大尺寸
                      modifier = Modifier
                        .fillMaxSize()
                        // 背景色：补丁配置的纯色
                        .background(color = patch.color)
                    )
                }
            }
            // 2.1.2 分支2：渐变色背景（patch.colorGradient != null）
            else if (patch.colorGradient != null) {
                // 调用渐变背景子组件，渲染多色渐变
                GradientBackground(
                  // 渐变色配置：从补丁数据中获取
                  model = patch.colorGradient,
                  // 渐变尺寸：填充最大尺寸
                  modifier = Modifier.fillMaxSize(1f)
                )
            }
            // 2.1.3 分支3：资产图片背景（patch.thumbAssetPath != null）
            else if (patch.thumbAssetPath != null) {
                // 渲染资产图片（从安卓assets目录加载）
                AsyncImage(
                  // 图片请求：拼接assets路径，设置50ms淡入动画
                  model = ImageRequest.Builder(LocalContext.current)
                    // 资产路径格式：file:///android_asset/图片路径
                    .data("file:///android_asset/${patch.thumbAssetPath}")
                    // 图片淡入动画：50ms
                    .crossfade(50)
                    .build(),
                  // 图片描述：null（装饰性图片）
                  contentDescription = null
                )
            }
            
            // 2.2 补丁选中状态轮廓线：仅当前补丁选中时渲染
            if (patch.isSelected) {
              // 调用选中轮廓线子组件，绘制主题色圆角轮廓
              SelectedOutline(cornerRadius = 8.dp)
            }
        }
    }
}

/**
 * 补丁选中状态轮廓线子组件：通过双重圆角矩形绘制选中的主题色轮廓
 * @param cornerRadius 轮廓线圆角半径
 */
@Composable
fun SelectedOutline(cornerRadius: Dp) {
    // Both colors are read here in the composable body, before the Canvas, so the draw lambda only
    // captures plain Color values and does not call the color getters while drawing.
    val backgroundColor = AppColor.getSurfaceColor()
    val outlineColor = AppColor.getIconColor()
    // The canvas fills the 46dp patch box from MakePatch. It is declared after the swatch content,
    // so both strokes are painted on top of the color, gradient or thumbnail fill rather than
    // underneath it.
    Canvas(
      // 轮廓线尺寸：填充补丁容器最大尺寸
      modifier = Modifier.fillMaxSize(1f)
    ) {
        // 轮廓线画笔样式：描边宽度1dp
        val outlineStroke = Stroke(width = 1.dp.toPx())
        // 轮廓线圆角：由参数指定
        val cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        // 第一步：用图标色绘制内侧轮廓
        val outlinePadding = 1.dp.toPx() / 2
        // A Stroke is centred on its path, so a rect placed at the canvas edge would push half of
        // its width outside. Insetting by half the stroke and shrinking the size by one full
        // stroke keeps it inside: on a 46dp canvas the rect runs from 0.5dp to 45.5dp (45dp wide),
        // and the 1dp stroke covers 0dp to 1dp. The second rect uses the full canvas with no
        // offset, so its stroke spans -0.5dp to 0.5dp. Because it is drawn afterwards, it repaints
        // the outer half of the first ring in the surface color, leaving the icon color visible
        // between 0.5dp and 1dp.
        drawRoundRect(
          // 轮廓色：图标色
          color = outlineColor,
          // 轮廓起点：偏移描边宽度的一半
          topLeft = Offset(outlinePadding, outlinePadding),
          // 轮廓尺寸：补偿起点偏移后的实际尺寸
          size = GeometrySize(size.width - 1.dp.toPx(), size.height - 1.dp.toPx()),
          // 圆角
          cornerRadius = cornerRadius,
          // 画笔样式：1dp细线描边
          style = outlineStroke
        )
        // 第二步：用表面色沿整个画布边缘绘制外侧轮廓
        drawRoundRect(
          // 轮廓色：表面色
          color = backgroundColor,
          // 圆角
          cornerRadius = cornerRadius,
          // 画笔样式：1dp细线描边
          style = outlineStroke
        )
    }
}
