/*
 * Pads each RecyclerView item by a fixed number of pixels, the same amount on top and bottom and
 * the same on left and right. The constructors only choose the two amounts; getItemOffsets applies
 * them to every item.
 */
package com.app.cheetay.v2.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  private final int spaceWidth;
  private final int spaceHeight;

  /**
   * true puts the space above and below with none at the sides; false does the reverse.
   */
  public SpaceItemDecoration(int space, boolean isVerticalSpace) {
    if (isVerticalSpace) {
      spaceWidth = 0;
      spaceHeight = space;
    } else {
      spaceWidth = space;
      spaceHeight = 0;
    }
  }

  public SpaceItemDecoration(int spaceWidth, int spaceHeight) {
    this.spaceWidth = spaceWidth;
    this.spaceHeight = spaceHeight;
  }

  @Override
  public void getItemOffsets(
      Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Neighbouring items each add their own padding, so the gap between two of them is twice the
    // value.
    outRect.top = spaceHeight;
    outRect.left = spaceWidth;
    outRect.right = spaceWidth;
    outRect.bottom = spaceHeight;
  }
}
