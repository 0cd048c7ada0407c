/*
 * Gives typed access to the required child views of the activity_workerhome layout. Callers reach
 * them through fields instead of repeated lookups and casts. Either inflate method builds the view
 * tree and hands it to bind. bind finds every required id in a fixed order, stops at the first
 * absent one, and otherwise builds an instance through the private constructor. The entries
 * loadFail, loading and titleLayout are not views but bindings of their own, built from included
 * views during that same pass. Every field is final and set once, so an instance never changes
 * after bind returns it.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.soltatro.library.widget.sku.widget.FlowLayout;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, whose only required method is getRoot, so an instance can be passed
 * wherever a generic binding is expected.
 */
public final class ActivityWorkerhomeBinding implements ViewBinding {
    /**
     * The view that was given to bind, cast to AutoRelativeLayout; it is the only reference kept
     * private and is reached through getRoot.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    /**
     * The first id bind checks, so when several required views are absent and this is one of them,
     * the exception always names bottomLayout.
     */
    @NonNull
    public final AutoLinearLayout bottomLayout;

    /**
     * The result of findViewById is cast to this field's type at the assignment in bind, so a view
     * with id case_images of another class raises ClassCastException there instead of the
     * missing-view message.
     */
    @NonNull
    public final RKFlowLayout caseImages;

    @NonNull
    public final RKAnimationLinearLayout caseLayout;

    @NonNull
    public final AutoLinearLayout caseTitleLayout;

    /**
     * FlowLayout here is this library's own widget type, not RKFlowLayout as used by caseImages;
     * the two are distinct classes and cannot be swapped in the constructor call.
     */
    @NonNull
    public final FlowLayout cityAdd;

    @NonNull
    public final AutoLinearLayout cityLayout;

    @NonNull
    public final ImageView cityRight;

    @NonNull
    public final AutoLinearLayout fansLayout;

    @NonNull
    public final TextView fansNum;

    /**
     * Shares its type with head; in both the constructor and the call in bind they sit at
     * different positions, and exchanging them would still compile while each field silently
     * received the other's view.
     */
    @NonNull
    public final RKAnimationImageView flHead;

    /**
     * flHotBest, flNewBest, hotBest and newBest, along with focusBut, focusHimBut, inviteComeBut
     * and recommendBut, are all RKAnimationButton, so their argument order in bind is the only
     * thing that keeps each button in its own field.
     */
    @NonNull
    public final RKAnimationButton flHotBest;

    /**
     * One of several TextView fields (fansNum, flName, likedNum, name, recommendNum) whose
     * positions must line up exactly between the constructor and its call in bind.
     */
    @NonNull
    public final TextView flName;

    @NonNull
    public final RKAnimationButton flNewBest;

    /**
     * flTabs and tabs are separate TabLayout fields found under different ids; because a view
     * carries a single id, they always refer to two different views.
     */
    @NonNull
    public final TabLayout flTabs;

    @NonNull
    public final AutoLinearLayout flTabsLayout;

    @NonNull
    public final AutoRelativeLayout flWorkerInfoLayout;

    @NonNull
    public final RKAnimationButton focusBut;

    @NonNull
    public final RKAnimationButton focusHimBut;

    /**
     * GifImageView from the pl.droidsonroids.gif library is an ImageView subclass that can show
     * animated GIF drawables; the field keeps that type so callers reach its GIF-specific methods
     * without a cast.
     */
    @NonNull
    public final GifImageView gifImageView;

    @NonNull
    public final RKAnimationImageView head;

    @NonNull
    public final RKAnimationButton hotBest;

    @NonNull
    public final ImageView iconMessage;

    @NonNull
    public final ImageView iconPhone;

    @NonNull
    public final RKAnimationLinearLayout infoLayout;

    @NonNull
    public final RKAnimationButton inviteComeBut;

    @NonNull
    public final AutoLinearLayout likedLayout;

    @NonNull
    public final TextView likedNum;

    /**
     * Holds a nested binding, not a view: bind finds the view with id load_fail and passes it to
     * LoadFailedViewNoRootidBinding.bind, and the result is stored here.
     */
    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    /**
     * Also a nested binding, built from the view with id loading; its own children are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final LoadingViewNoRootidBinding loading;

    @NonNull
    public final TextView name;

    @NonNull
    public final RKAnimationButton newBest;

    @NonNull
    public final AutoLinearLayout noDataLayout;

    @NonNull
    public final RKAnimationButton recommendBut;

    @NonNull
    public final AutoLinearLayout recommendLayout;

    @NonNull
    public final TextView recommendNum;

    /**
     * A pull-to-refresh container from the SmartRefreshLayout library, found under
     * R.id.refreshLayout; the resource name is already camel case, so the id, the field and the
     * reported name coincide.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MyScrollView scrollViewP;

    @NonNull
    public final RKAnimationLinearLayout shareLayout;

    @NonNull
    public final AutoLinearLayout skillAdd;

    @NonNull
    public final TabLayout tabs;

    /**
     * The third nested binding, made by TitleLayoutNoRootidBinding.bind from the view with id
     * title_layout; it is built before viewpager is looked up.
     */
    @NonNull
    public final TitleLayoutNoRootidBinding titleLayout;

    /**
     * Filled by the last lookup in bind; reaching that lookup means every other required view and
     * all three nested bindings already exist.
     */
    @NonNull
    public final WrapContentHeightViewPager viewpager;

    /**
     * Private and called only from bind, after each argument has passed its null check, so every
     * field of any instance is non-null. Many parameters share a type, so the argument list in
     * bind must follow this parameter order exactly.
     */
    private ActivityWorkerhomeBinding(@NonNull AutoRelativeLayout rootView,
                                      @NonNull AutoLinearLayout bottomLayout, @NonNull RKFlowLayout caseImages,
                                      @NonNull RKAnimationLinearLayout caseLayout,
                                      @NonNull AutoLinearLayout caseTitleLayout, @NonNull FlowLayout cityAdd,
                                      @NonNull AutoLinearLayout cityLayout, @NonNull ImageView cityRight,
                                      @NonNull AutoLinearLayout fansLayout, @NonNull TextView fansNum,
                                      @NonNull RKAnimationImageView flHead, @NonNull RKAnimationButton flHotBest,
                                      @NonNull TextView flName, @NonNull RKAnimationButton flNewBest,
                                      @NonNull TabLayout flTabs, @NonNull AutoLinearLayout flTabsLayout,
                                      @NonNull AutoRelativeLayout flWorkerInfoLayout,
                                      @NonNull RKAnimationButton focusBut, @NonNull RKAnimationButton focusHimBut,
                                      @NonNull GifImageView gifImageView, @NonNull RKAnimationImageView head,
                                      @NonNull RKAnimationButton hotBest, @NonNull ImageView iconMessage,
                                      @NonNull ImageView iconPhone, @NonNull RKAnimationLinearLayout infoLayout,
                                      @NonNull RKAnimationButton inviteComeBut,
                                      @NonNull AutoLinearLayout likedLayout, @NonNull TextView likedNum,
                                      @NonNull LoadFailedViewNoRootidBinding loadFail,
                                      @NonNull LoadingViewNoRootidBinding loading, @NonNull TextView name,
                                      @NonNull RKAnimationButton newBest, @NonNull AutoLinearLayout noDataLayout,
                                      @NonNull RKAnimationButton recommendBut,
                                      @NonNull AutoLinearLayout recommendLayout,
                                      @NonNull TextView recommendNum, @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull MyScrollView scrollViewP,
                                      @NonNull RKAnimationLinearLayout shareLayout,
                                      @NonNull AutoLinearLayout skillAdd, @NonNull TabLayout tabs,
                                      @NonNull TitleLayoutNoRootidBinding titleLayout,
                                      @NonNull WrapContentHeightViewPager viewpager) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.caseImages = caseImages;
        this.caseLayout = caseLayout;
        this.caseTitleLayout = caseTitleLayout;
        this.cityAdd = cityAdd;
        this.cityLayout = cityLayout;
        this.cityRight = cityRight;
        this.fansLayout = fansLayout;
        this.fansNum = fansNum;
        this.flHead = flHead;
        this.flHotBest = flHotBest;
        this.flName = flName;
        this.flNewBest = flNewBest;
        this.flTabs = flTabs;
        this.flTabsLayout = flTabsLayout;
        this.flWorkerInfoLayout = flWorkerInfoLayout;
        this.focusBut = focusBut;
        this.focusHimBut = focusHimBut;
        this.gifImageView = gifImageView;
        this.head = head;
        this.hotBest = hotBest;
        this.iconMessage = iconMessage;
        this.iconPhone = iconPhone;
        this.infoLayout = infoLayout;
        this.inviteComeBut = inviteComeBut;
        this.likedLayout = likedLayout;
        this.likedNum = likedNum;
        this.loadFail = loadFail;
        this.loading = loading;
        this.name = name;
        this.newBest = newBest;
        this.noDataLayout = noDataLayout;
        this.recommendBut = recommendBut;
        this.recommendLayout = recommendLayout;
        this.recommendNum = recommendNum;
        this.refreshLayout = refreshLayout;
        this.scrollViewP = scrollViewP;
        this.shareLayout = shareLayout;
        this.skillAdd = skillAdd;
        this.tabs = tabs;
        this.titleLayout = titleLayout;
        this.viewpager = viewpager;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type AutoRelativeLayout, so callers
     * get the layout's own methods on the top-level view without casting.
     */
    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the XML layout attributes of the top-level element are not turned into
     * layout params and the returned tree is detached; the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityWorkerhomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, using root only to build the top view's layout
     * params, and adds the view itself afterwards; LayoutInflater would otherwise return the
     * parent, and bind would then search the parent instead of the new view.
     */
    @NonNull
    public static ActivityWorkerhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_workerhome, root, false);
        // A true attachToRoot requires a non-null root; with root null this addView call throws
        // NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        // A layout that lacks a required id fails at this call with the missing-view exception,
        // after the view may already have been added to root.
        return bind(view);
    }

    /**
     * Accepts any view, not only one from inflate. Each id is searched in the subtree under
     * rootView, rootView included. The first null ends the chain: a name is recorded and control
     * falls through to the throw, so one call reports at most one missing view. Example: if
     * case_images and fans_num are both absent, bottom_layout is found, case_images fails, and the
     * message reads "Missing required view with ID: caseImages"; fans_num is never checked.
     */
    @NonNull
    public static ActivityWorkerhomeBinding bind(@NonNull View rootView) {
        // Assigned on every path that reaches the throw; the only path that leaves it unset
        // returns early, which satisfies Java's definite-assignment rule.
        String missingId;
        AutoLinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
        if (bottomLayout == null) {
            // The recorded name is the Java field name, not the resource name: a missing
            // R.id.bottom_layout is reported as bottomLayout.
            missingId = "bottomLayout";
        } else {
            RKFlowLayout caseImages = rootView.findViewById(R.id.case_images);
            if (caseImages == null) {
                missingId = "caseImages";
            } else {
                RKAnimationLinearLayout caseLayout = rootView.findViewById(R.id.case_layout);
                if (caseLayout == null) {
                    missingId = "caseLayout";
                } else {
                    AutoLinearLayout caseTitleLayout = rootView.findViewById(R.id.case_title_layout);
                    if (caseTitleLayout == null) {
                        missingId = "caseTitleLayout";
                    } else {
                        FlowLayout cityAdd = rootView.findViewById(R.id.city_add);
                        if (cityAdd == null) {
                            missingId = "cityAdd";
                        } else {
                            AutoLinearLayout cityLayout = rootView.findViewById(R.id.city_layout);
                            if (cityLayout == null) {
                                missingId = "cityLayout";
                            } else {
                                ImageView cityRight = rootView.findViewById(R.id.city_right);
                                if (cityRight == null) {
                                    missingId = "cityRight";
                                } else {
                                    AutoLinearLayout fansLayout = rootView.findViewById(R.id.fans_layout);
                                    if (fansLayout == null) {
                                        missingId = "fansLayout";
                                    } else {
                                        TextView fansNum = rootView.findViewById(R.id.fans_num);
                                        if (fansNum == null) {
                                            missingId = "fansNum";
                                        } else {
                                            RKAnimationImageView flHead = rootView.findViewById(R.id.fl_head);
                                            if (flHead == null) {
                                                missingId = "flHead";
                                            } else {
                                                RKAnimationButton flHotBest = rootView.findViewById(R.id.fl_hot_best);
                                                if (flHotBest == null) {
                                                    missingId = "flHotBest";
                                                } else {
                                                    TextView flName = rootView.findViewById(R.id.fl_name);
                                                    if (flName == null) {
                                                        missingId = "flName";
                                                    } else {
                                                        RKAnimationButton flNewBest = rootView.findViewById(R.id.fl_new_best);
                                                        if (flNewBest == null) {
                                                            missingId = "flNewBest";
                                                        } else {
                                                            TabLayout flTabs = rootView.findViewById(R.id.fl_tabs);
                                                            if (flTabs == null) {
                                                                missingId = "flTabs";
                                                            } else {
                                                                AutoLinearLayout flTabsLayout = rootView.findViewById(R.id.fl_tabs_layout);
                                                                if (flTabsLayout == null) {
                                                                    missingId = "flTabsLayout";
                                                                } else {
                                                                    AutoRelativeLayout flWorkerInfoLayout = rootView.findViewById(R.id.fl_worker_info_layout);
                                                                    if (flWorkerInfoLayout == null) {
                                                                        missingId = "flWorkerInfoLayout";
                                                                    } else {
                                                                        RKAnimationButton focusBut = rootView.findViewById(R.id.focus_but);
                                                                        if (focusBut == null) {
                                                                            missingId = "focusBut";
                                                                        } else {
                                                                            RKAnimationButton focusHimBut = rootView.findViewById(R.id.focus_him_but);
                                                                            if (focusHimBut == null) {
                                                                                missingId = "focusHimBut";
                                                                            } else {
                                                                                // Here the resource id and the field share the exact
                                                                                // spelling gifImageView, unlike most ids in this
                                                                                // layout, which use underscores.
                                                                                GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
                                                                                if (gifImageView == null) {
                                                                                    missingId = "gifImageView";
                                                                                } else {
                                                                                    RKAnimationImageView head = rootView.findViewById(R.id.head);
                                                                                    if (head == null) {
                                                                                        missingId = "head";
                                                                                    } else {
                                                                                        RKAnimationButton hotBest = rootView.findViewById(R.id.hot_best);
                                                                                        if (hotBest == null) {
                                                                                            missingId = "hotBest";
                                                                                        } else {
                                                                                            ImageView iconMessage = rootView.findViewById(R.id.icon_message);
                                                                                            if (iconMessage == null) {
                                                                                                missingId = "iconMessage";
                                                                                            } else {
                                                                                                ImageView iconPhone = rootView.findViewById(R.id.icon_phone);
                                                                                                if (iconPhone == null) {
                                                                                                    missingId = "iconPhone";
                                                                                                } else {
                                                                                                    RKAnimationLinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
                                                                                                    if (infoLayout == null) {
                                                                                                        missingId = "infoLayout";
                                                                                                    } else {
                                                                                                        RKAnimationButton inviteComeBut = rootView.findViewById(R.id.invite_come_but);
                                                                                                        if (inviteComeBut == null) {
                                                                                                            missingId = "inviteComeBut";
                                                                                                        } else {
                                                                                                            AutoLinearLayout likedLayout = rootView.findViewById(R.id.liked_layout);
                                                                                                            if (likedLayout == null) {
                                                                                                                missingId = "likedLayout";
                                                                                                            } else {
                                                                                                                TextView likedNum = rootView.findViewById(R.id.liked_num);
                                                                                                                if (likedNum == null) {
                                                                                                                    missingId = "likedNum";
                                                                                                                } else {
                                                                                                                    // Held as a plain View because the wrapper type
                                                                                                                    // lives in the nested binding; it is handed to that
                                                                                                                    // binding's bind only after this null check passes.
                                                                                                                    View loadFail = rootView.findViewById(R.id.load_fail);
                                                                                                                    if (loadFail == null) {
                                                                                                                        missingId = "loadFail";
                                                                                                                    } else {
                                                                                                                        // Any exception from this nested bind propagates out
                                                                                                                        // of this method at once, before loading and the
                                                                                                                        // later ids are looked up.
                                                                                                                        LoadFailedViewNoRootidBinding binding_loadFail =
                                                                                                                                LoadFailedViewNoRootidBinding.bind(loadFail);

                                                                                                                        // This check runs only after binding_loadFail has
                                                                                                                        // been built, so a failure here means the load_fail
                                                                                                                        // include bound without error.
                                                                                                                        View loading = rootView.findViewById(R.id.loading);
                                                                                                                        if (loading == null) {
                                                                                                                            missingId = "loading";
                                                                                                                        } else {
                                                                                                                            // As with loadFail, any exception from this nested
                                                                                                                            // bind ends the call before name and the later views
                                                                                                                            // are searched.
                                                                                                                            LoadingViewNoRootidBinding binding_loading =
                                                                                                                                    LoadingViewNoRootidBinding.bind(loading);

                                                                                                                            TextView name = rootView.findViewById(R.id.name);
                                                                                                                            if (name == null) {
                                                                                                                                missingId = "name";
                                                                                                                            } else {
                                                                                                                                RKAnimationButton newBest = rootView.findViewById(R.id.new_best);
                                                                                                                                if (newBest == null) {
                                                                                                                                    missingId = "newBest";
                                                                                                                                } else {
                                                                                                                                    AutoLinearLayout noDataLayout = rootView.findViewById(R.id.no_data_layout);
                                                                                                                                    if (noDataLayout == null) {
                                                                                                                                        missingId = "noDataLayout";
                                                                                                                                    } else {
                                                                                                                                        RKAnimationButton recommendBut = rootView.findViewById(R.id.recommend_but);
                                                                                                                                        if (recommendBut == null) {
                                                                                                                                            missingId = "recommendBut";
                                                                                                                                        } else {
                                                                                                                                            AutoLinearLayout recommendLayout = rootView.findViewById(R.id.recommend_layout);
                                                                                                                                            if (recommendLayout == null) {
                                                                                                                                                missingId = "recommendLayout";
                                                                                                                                            } else {
                                                                                                                                                TextView recommendNum = rootView.findViewById(R.id.recommend_num);
                                                                                                                                                if (recommendNum == null) {
                                                                                                                                                    missingId = "recommendNum";
                                                                                                                                                } else {
                                                                                                                                                    SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
                                                                                                                                                    if (refreshLayout == null) {
                                                                                                                                                        missingId = "refreshLayout";
                                                                                                                                                    } else {
                                                                                                                                                        // The resource id scrollView_p mixes case with an
                                                                                                                                                        // underscore; the field and the reported name drop
                                                                                                                                                        // the underscore and capitalize the next letter,
                                                                                                                                                        // giving scrollViewP.
                                                                                                                                                        MyScrollView scrollViewP = rootView.findViewById(R.id.scrollView_p);
                                                                                                                                                        if (scrollViewP == null) {
                                                                                                                                                            missingId = "scrollViewP";
                                                                                                                                                        } else {
                                                                                                                                                            RKAnimationLinearLayout shareLayout = rootView.findViewById(R.id.share_layout);
                                                                                                                                                            if (shareLayout == null) {
                                                                                                                                                                missingId = "shareLayout";
                                                                                                                                                            } else {
                                                                                                                                                                AutoLinearLayout skillAdd = rootView.findViewById(R.id.skill_add);
                                                                                                                                                                if (skillAdd == null) {
                                                                                                                                                                    missingId = "skillAdd";
                                                                                                                                                                } else {
                                                                                                                                                                    TabLayout tabs = rootView.findViewById(R.id.tabs);
                                                                                                                                                                    if (tabs == null) {
                                                                                                                                                                        missingId = "tabs";
                                                                                                                                                                    } else {
                                                                                                                                                                        // The last included view; it is looked up as plain
                                                                                                                                                                        // View and wrapped in its own binding below.
                                                                                                                                                                        View titleLayout = rootView.findViewById(R.id.title_layout);
                                                                                                                                                                        if (titleLayout == null) {
                                                                                                                                                                            missingId = "titleLayout";
                                                                                                                                                                        } else {
                                                                                                                                                                            // Runs before viewpager is searched, so a problem
                                                                                                                                                                            // inside the included title layout surfaces even
                                                                                                                                                                            // when viewpager is also absent.
                                                                                                                                                                            TitleLayoutNoRootidBinding binding_titleLayout =
                                                                                                                                                                                    TitleLayoutNoRootidBinding.bind(titleLayout);

                                                                                                                                                                            WrapContentHeightViewPager viewpager = rootView.findViewById(R.id.viewpager);
                                                                                                                                                                            if (viewpager == null) {
                                                                                                                                                                                missingId = "viewpager";
                                                                                                                                                                            } else {
                                                                                                                                                                                // Every lookup succeeded. rootView is cast only now,
                                                                                                                                                                                // so a top-level view of the wrong class is caught
                                                                                                                                                                                // as a ClassCastException after all children were
                                                                                                                                                                                // found, not as the missing-view message.
                                                                                                                                                                                return new ActivityWorkerhomeBinding((AutoRelativeLayout) rootView,
                                                                                                                                                                                        bottomLayout, caseImages, caseLayout, caseTitleLayout,
                                                                                                                                                                                        cityAdd, cityLayout, cityRight, fansLayout, fansNum,
                                                                                                                                                                                        flHead, flHotBest, flName, flNewBest, flTabs,
                                                                                                                                                                                        flTabsLayout, flWorkerInfoLayout, focusBut, focusHimBut,
                                                                                                                                                                                        gifImageView, head, hotBest, iconMessage, iconPhone,
                                                                                                                                                                                        infoLayout, inviteComeBut, likedLayout, likedNum,
                                                                                                                                                                                        binding_loadFail, binding_loading, name, newBest,
                                                                                                                                                                                        noDataLayout, recommendBut, recommendLayout, recommendNum,
                                                                                                                                                                                        refreshLayout, scrollViewP, shareLayout, skillAdd,
                                                                                                                                                                                        tabs, binding_titleLayout, viewpager);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The fixed prefix is concatenated with the
        // recorded field name. Throwing instead of returning null means no caller ever receives a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
