// Stand-in for android-pdfview 1.0.x (not served by any registry): shows a PDF file's pages, rendered with android.graphics.pdf.PdfRenderer, in a scrolling list.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends RecyclerView {
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void close() {
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
        }
        renderer = null;
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnDrawListener drawListener;
        private boolean vertical;

        private Configurator(File file) {
            this.file = file;
        }

        // The first page is 1.
        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            drawListener = listener;
            return this;
        }

        // Stand-in: no overview map is drawn, whatever is asked.
        public Configurator showMinimap(boolean show) {
            return this;
        }

        // Stand-in: pages are not zoomed, whatever is asked.
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        // Pages scroll top to bottom when true, else they page left to right.
        public Configurator swipeVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        // Opens the file at once; a missing or broken file throws.
        public void load() {
            close();
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException e) {
                close();
                throw new IllegalStateException("Cannot open " + file, e);
            }
            int count = renderer.getPageCount();
            setLayoutManager(new LinearLayoutManager(getContext(), vertical ? VERTICAL : HORIZONTAL, false));
            setOnFlingListener(null);
            clearOnScrollListeners();
            if (!vertical) new PagerSnapHelper().attachToRecyclerView(PDFView.this);
            setAdapter(new PageAdapter(drawListener));
            currentPage = -1;
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    int page = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                    if (page >= 0 && page != currentPage) showPage(page);
                }
            });
            // loadComplete fires here, before load() returns and before any page is drawn; the
            // real view decodes the document in a background task and reports completion later.
            if (loadCompleteListener != null) loadCompleteListener.loadComplete(count);
            int first = Math.max(0, Math.min(defaultPage - 1, count - 1));
            scrollToPosition(first);
            showPage(first);
        }

        private void showPage(int page) {
            currentPage = page;
            if (pageChangeListener != null && renderer != null) pageChangeListener.onPageChanged(page + 1, renderer.getPageCount());
        }
    }

    private class PageAdapter extends Adapter<ViewHolder> {
        private final OnDrawListener drawListener;

        PageAdapter(OnDrawListener drawListener) {
            this.drawListener = drawListener;
        }

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            image.setAdjustViewBounds(true);
            return new ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (renderer == null) return;
            PdfRenderer.Page page = renderer.openPage(position);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            if (drawListener != null) drawListener.onLayerDrawn(new Canvas(bitmap), width, height, position + 1);
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }
    }
}
