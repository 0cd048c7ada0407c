/*
 * Holds typed references to the views of the activity_bill_431 layout so callers never look them
 * up by id themselves. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or from bind directly on a view tree they already have. bind resolves 22 ids under
 * the root in a fixed order and wraps the load_fail and loading subtrees in their own binding
 * types. Only after every lookup succeeds does it call the private constructor, so each public
 * field of a returned instance is non-null. All fields are final, so the bound views cannot change
 * after binding.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityBill431Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to AutoLinearLayout, so a layout
   * whose root has another class fails there with ClassCastException.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RKAnimationRelativeLayout bottomLayout;

  @NonNull
  public final RKAnimationButton but;

  @NonNull
  public final RKAnimationFrameLayout cartLayout;

  @NonNull
  public final RKAnimationButton cartRed;

  @NonNull
  public final TextView goodFloat;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final ImageView inventoryImage;

  @NonNull
  public final AutoRecyclerView listLeft;

  @NonNull
  public final AutoRecyclerView listRight;

  /**
   * Not a view but the binding of the included load_fail subtree; that subtree's children are
   * reached through this object.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  /**
   * Like loadFail, this is a nested binding for the loading subtree rather than the view itself.
   */
  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final AutoLinearLayout mainLayout;

  @NonNull
  public final AutoLinearLayout moneyLayout;

  @NonNull
  public final TextView numEnd;

  @NonNull
  public final TextView numStart;

  @NonNull
  public final AutoRelativeLayout okLayout;

  @NonNull
  public final ClearWriteEditText search;

  @NonNull
  public final RKAnimationLinearLayout searchLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView setCommonUseTitleTop;

  @NonNull
  public final TextView tvHeadView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityBill431Binding(@NonNull AutoLinearLayout rootView, @NonNull ImageView back,
      @NonNull RKAnimationRelativeLayout bottomLayout, @NonNull RKAnimationButton but,
      @NonNull RKAnimationFrameLayout cartLayout, @NonNull RKAnimationButton cartRed,
      @NonNull TextView goodFloat, @NonNull TextView goodsNum, @NonNull ImageView inventoryImage,
      @NonNull AutoRecyclerView listLeft, @NonNull AutoRecyclerView listRight,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull AutoLinearLayout mainLayout, @NonNull AutoLinearLayout moneyLayout,
      @NonNull TextView numEnd, @NonNull TextView numStart, @NonNull AutoRelativeLayout okLayout,
      @NonNull ClearWriteEditText search, @NonNull RKAnimationLinearLayout searchLayout,
      @NonNull TextView searchTv, @NonNull TextView setCommonUseTitleTop,
      @NonNull TextView tvHeadView) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.but = but;
    this.cartLayout = cartLayout;
    this.cartRed = cartRed;
    this.goodFloat = goodFloat;
    this.goodsNum = goodsNum;
    this.inventoryImage = inventoryImage;
    this.listLeft = listLeft;
    this.listRight = listRight;
    this.loadFail = loadFail;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.moneyLayout = moneyLayout;
    this.numEnd = numEnd;
    this.numStart = numStart;
    this.okLayout = okLayout;
    this.search = search;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
    this.setCommonUseTitleTop = setCommonUseTitleTop;
    this.tvHeadView = tvHeadView;
  }

  /**
   * Narrows the ViewBinding return type to AutoLinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree: with no parent, the root gets no parent-derived layout params, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityBill431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityBill431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams that fit that parent. Passing
    // false makes the call return the inflated root instead of the parent, which is the view bind
    // needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_bill_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigning each findViewById result to a typed local casts it, so an id that names a view of a
   * different class throws ClassCastException instead of reaching its null check.
   */
  @NonNull
  public static ActivityBill431Binding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view is reported by name.
    String missingId;
    // When every lookup succeeds, control reaches the return at the end of this block. Any break
    // skips that return and lands on the throw after the block.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      // Worked case: if back exists but bottom_layout does not, the break fires with missingId set
      // to bottomLayout. The message then names the field, not the resource name bottom_layout.
      missingId = "bottomLayout";
      RKAnimationRelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "but";
      RKAnimationButton but = rootView.findViewById(R.id.but);
      if (but == null) {
        break missingId;
      }

      missingId = "cartLayout";
      RKAnimationFrameLayout cartLayout = rootView.findViewById(R.id.cart_layout);
      if (cartLayout == null) {
        break missingId;
      }

      missingId = "cartRed";
      RKAnimationButton cartRed = rootView.findViewById(R.id.cart_red);
      if (cartRed == null) {
        break missingId;
      }

      missingId = "goodFloat";
      TextView goodFloat = rootView.findViewById(R.id.good_float);
      if (goodFloat == null) {
        break missingId;
      }

      missingId = "goodsNum";
      TextView goodsNum = rootView.findViewById(R.id.goods_num);
      if (goodsNum == null) {
        break missingId;
      }

      missingId = "inventoryImage";
      ImageView inventoryImage = rootView.findViewById(R.id.inventoryImage);
      if (inventoryImage == null) {
        break missingId;
      }

      missingId = "listLeft";
      AutoRecyclerView listLeft = rootView.findViewById(R.id.list_left);
      if (listLeft == null) {
        break missingId;
      }

      missingId = "listRight";
      AutoRecyclerView listRight = rootView.findViewById(R.id.list_right);
      if (listRight == null) {
        break missingId;
      }

      missingId = "loadFail";
      // Fetched as a plain View because only its wrapping binding is stored. The null check comes
      // before wrapping, so a missing include is reported as loadFail.
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // From here on, the included layout's children are reached through binding_loadFail rather
      // than through this class.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Same wrapping as for loadFail, applied to the loading subtree.
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "mainLayout";
      AutoLinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "moneyLayout";
      AutoLinearLayout moneyLayout = rootView.findViewById(R.id.money_layout);
      if (moneyLayout == null) {
        break missingId;
      }

      missingId = "numEnd";
      TextView numEnd = rootView.findViewById(R.id.num_end);
      if (numEnd == null) {
        break missingId;
      }

      missingId = "numStart";
      TextView numStart = rootView.findViewById(R.id.num_start);
      if (numStart == null) {
        break missingId;
      }

      missingId = "okLayout";
      AutoRelativeLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "search";
      ClearWriteEditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchLayout";
      RKAnimationLinearLayout searchLayout = rootView.findViewById(R.id.search_layout);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "searchTv";
      TextView searchTv = rootView.findViewById(R.id.search_tv);
      if (searchTv == null) {
        break missingId;
      }

      missingId = "setCommonUseTitleTop";
      TextView setCommonUseTitleTop = rootView.findViewById(R.id.set_common_use_title_top);
      if (setCommonUseTitleTop == null) {
        break missingId;
      }

      missingId = "tvHeadView";
      TextView tvHeadView = rootView.findViewById(R.id.tv_head_view);
      if (tvHeadView == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have passed. The cast of rootView is the one remaining
      // point where binding can fail.
      return new ActivityBill431Binding((AutoLinearLayout) rootView, back, bottomLayout, but,
          cartLayout, cartRed, goodFloat, goodsNum, inventoryImage, listLeft, listRight,
          binding_loadFail, binding_loading, mainLayout, moneyLayout, numEnd, numStart, okLayout,
          search, searchLayout, searchTv, setCommonUseTitleTop, tvHeadView);
    }
    // missingId holds the name recorded just before the failed lookup. Only the first absent view
    // is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
