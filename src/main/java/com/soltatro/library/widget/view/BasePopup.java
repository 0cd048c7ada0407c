/*
 * A base class for popup windows, built around a content view and a PopupWindow. A subclass fills
 * in findViews and initViews, which run inside the base constructor after contentView is set but
 * before popupWindow exists. At that point the subclass's own field initializers have not run yet
 * either, as in any Java superclass constructor. PopupPosition packs one horizontal and one
 * vertical placement into a single bit set. calculateOffsets turns those flags into offsets that
 * showAsDropDown adds to the caller's offsets.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public abstract class BasePopup {

    protected Context context;
    protected View    contentView;
    protected PopupWindow popupWindow;

    /**
     * @param resLayoutId 布局
     * @param w           pop宽
     */
    public BasePopup(Context context, int resLayoutId, int w, int h) {
        // Inflating with no parent drops the layout params of the XML root; w and h passed here
        // size the window instead.
        this(context, LayoutInflater.from(context).inflate(resLayoutId, null, false), w, h);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Runs last in the constructor and may be overridden. The fully transparent background and
     * outside-touchable flag let a touch outside the popup dismiss it.
     */
    protected void setupPopupWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    /**
     * @param view 构造函数中完成初始化
     */
    public BasePopup(Context context, View view, int w, int h) {
        this.context = context;
        contentView = view;

        findViews();

        initViews();

        // A focusable window takes key input, so the back key dismisses the popup.
        popupWindow = new PopupWindow(view, w, h, true);

        setupPopupWindow();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * With HORIZONTAL_CENTER, a 200 px anchor and a 100 px popup give 50 + xOff.
     */
    public void showAsDropDown(View anchor, PopupPosition popupPosition, int xOff, int yOff) {
        int[] offsets = popupPosition.calculateOffsets(anchor, popupWindow);
        this.popupWindow.showAsDropDown(anchor, offsets[0] + xOff, offsets[1] + yOff);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        this.popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        this.popupWindow.showAtLocation(parent, gravity, x, y);
    }

    protected abstract void findViews();
    protected abstract void initViews();


    /**
     * Horizontal flags use the even bits 0, 2, 4, 6 and 8 (mask 0x155), and vertical flags use the
     * odd bits 1 to 9 (mask 0x2aa). This lets one of each share the int.
     */
    public static class PopupPosition {
        public static final int HORIZONTAL_DEFAULT    = 0x1;
        public static final int HORIZONTAL_RIGHT      = 0x1 << 2;
        public static final int HORIZONTAL_LEFT_OF    = 0x1 << 4;
        public static final int HORIZONTAL_ALIGN_LEFT = 0x1 << 6;
        public static final int HORIZONTAL_CENTER     = 0x1 << 8;
        public static final int VERTICAL_TOP          = 0x1 << 1;
        public static final int VERTICAL_ABOVE        = 0x1 << 3;
        public static final int VERTICAL_BOTTOM       = 0x1 << 5;
        public static final int VERTICAL_DEFAULT      = 0x1 << 7;
        public static final int VERTICAL_CENTER       = 0x1 << 9;

        private int  flags;

        public PopupPosition(int flags) {
            super();
            this.flags = flags;
        }

        /**
         * True when the given bit or bits overlap the stored flags at all.
         */
        public boolean hasFlag(int flag) {
            return (flag & this.flags) > 0;
        }

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        /**
         * 只设置与此标志相关的标志
         * @param horizPosition
         */
        public void setHorizontalPosition(int horizPosition) {
            // The vertical bits are kept and the new horizontal value is ORed in, replacing any
            // earlier horizontal bit.
            int otherFlags = flags & 0x2aa;// 保留垂直方向的标志

            this.flags = horizPosition | otherFlags;
        }

        /**
         * Scans 0x1, 0x4, ... 0x100 from the lowest bit up, so RIGHT|CENTER resolves to RIGHT.
         * With no horizontal bit set, it falls back to HORIZONTAL_DEFAULT.
         */
        public int getHorizontalPosition() {
            int flag = 0x1;

            while (flag <= HORIZONTAL_CENTER) {
                if (hasFlag(flag)) return flag;
                flag <<= 2;
            }

            return 0x1;
        }

        /**
         * 只设置与此标志相关的标志
         * @param verticalPosition
         */
        public void setVerticalPosition(int verticalPosition) {
            int otherFlags = flags & 0x155;// 保留水平方向的标志

            this.flags = verticalPosition | otherFlags;
        }

        /**
         * Scans the odd bits from 0x2 up. With no vertical bit set, it falls back to
         * VERTICAL_DEFAULT (0x80).
         */
        public int getVerticalPosition() {
            int flag = 0x2;

            while (flag <= VERTICAL_CENTER) {
                if (hasFlag(flag)) return flag;
                flag <<= 2;
            }

            return 0x80;
        }

        /**
         * Offsets are relative to the drop-down spot, which is the anchor's bottom-left corner.
         * VERTICAL_TOP lines the popup's top up with the anchor's top. ABOVE lines its bottom up
         * with the anchor's bottom. BOTTOM puts its bottom at the anchor's top. CENTER centres the
         * two. RIGHT aligns the right edges, ALIGN_LEFT starts at the anchor's right edge and
         * LEFT_OF ends at its left edge.
         */
        public int[] calculateOffsets(View anchor, PopupWindow popupWindow) {
            int xOff = 0;
            int yOff = 0;
            int windowWidth;
            int windowHeight;
            int voffset = 0;
            int hoffset = 0;
            int anchorWidth;
            int anchorHeight;

            anchorWidth = anchor.getWidth();
            anchorHeight = anchor.getHeight();

            //popup width x height
            windowWidth = popupWindow.getWidth();
            windowHeight = popupWindow.getHeight();
            View contentView = popupWindow.getContentView();
            // Sizes of zero or below, including the WRAP_CONTENT and MATCH_PARENT constants, fall
            // back to the content view's laid-out size. That size stays 0 until the content has
            // been laid out.
            if (windowWidth <= 0) {
                windowWidth = contentView.getWidth();
            }
            if (windowHeight <= 0) {
                windowHeight = contentView.getHeight();
            }

            int horizontalPosition = getHorizontalPosition();

            switch (horizontalPosition) {
                case HORIZONTAL_DEFAULT: {
                    // hoffset and voffset are never changed, so the default cases keep the plain
                    // drop-down position.
                    xOff = hoffset;
                    break;
                }
                case HORIZONTAL_RIGHT: {
                    xOff = anchorWidth - windowWidth;
                    break;
                }
                case HORIZONTAL_ALIGN_LEFT: {
                    xOff = anchorWidth;
                    break;
                }
                case HORIZONTAL_LEFT_OF: {
                    xOff = - windowWidth;
                    break;
                }
                case HORIZONTAL_CENTER: {
                    xOff = (anchorWidth - windowWidth) / 2;
                    break;
                }
            }

            int verticalPosition = getVerticalPosition();
            switch (verticalPosition) {
                case VERTICAL_DEFAULT: {
                    yOff = voffset;
                    break;
                }
                case VERTICAL_TOP: {
                    yOff = - anchorHeight;
                    break;
                }
                case VERTICAL_ABOVE: {
                    yOff = - windowHeight;
                    break;
                }
                case VERTICAL_BOTTOM: {
                    yOff = - anchorHeight - windowHeight;
                    break;
                }
                case VERTICAL_CENTER: {
                    yOff = (- windowHeight - anchorHeight) / 2;
                    break;
                }
            }

            return new int[] { xOff, yOff };
        }
    }

}
