/*
 * Binds a layout resource to typed references for eighteen child views plus the LinearLayoutCompat
 * root: two EditTexts, two FrameLayouts, a Guideline, four plain Views, a RecyclerView and eight
 * TextViews. inflate turns the resource into a view tree and delegates to bind, which must find
 * every child by id before the constructor runs. The constructor is private, so bind is the only
 * way to obtain an instance, and callers reach the views through the public final fields.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2AmphibianSurveyRecordBatchAddBinding implements ViewBinding {
    public final EditText etSampleLineCode;
    public final EditText etSmallPlaceName;
    public final FrameLayout flAdd;
    public final FrameLayout flAddParent;
    public final Guideline guideline;
    /**
     * Held as a plain View, so an element of any widget type with this id satisfies the lookup.
     */
    public final View linePlace;
    public final View lineSampleLineCode;
    public final View lineSmallPlaceName;
    public final View lineTime;
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayoutCompat
     * rather than as a bare View.
     */
    private final LinearLayoutCompat rootView;
    /**
     * Only looked up here; no adapter or layout manager is set by this class.
     */
    public final RecyclerView rv;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final TextView tvPlace;
    public final TextView tvPlaceLabel;
    public final TextView tvSampleLineCodeLabel;
    public final TextView tvSmallPlaceNameLabel;
    public final TextView tvTime;
    public final TextView tvTimeLabel;

    /**
     * Parameters are positional and follow the order bind resolves them; several share a type
     * (eight TextViews, four Views), so swapping two of the same type still compiles but wires
     * fields to the wrong views.
     */
    private Work2AmphibianSurveyRecordBatchAddBinding(LinearLayoutCompat linearLayoutCompat, EditText editText, EditText editText2, FrameLayout frameLayout, FrameLayout frameLayout2, Guideline guideline, View view, View view2, View view3, View view4, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = linearLayoutCompat;
        this.etSampleLineCode = editText;
        this.etSmallPlaceName = editText2;
        this.flAdd = frameLayout;
        this.flAddParent = frameLayout2;
        this.guideline = guideline;
        this.linePlace = view;
        this.lineSampleLineCode = view2;
        this.lineSmallPlaceName = view3;
        this.lineTime = view4;
        this.rv = recyclerView;
        this.tvCancel = textView;
        this.tvOk = textView2;
        this.tvPlace = textView3;
        this.tvPlaceLabel = textView4;
        this.tvSampleLineCodeLabel = textView5;
        this.tvSmallPlaceNameLabel = textView6;
        this.tvTime = textView7;
        this.tvTimeLabel = textView8;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static Work2AmphibianSurveyRecordBatchAddBinding inflate(LayoutInflater layoutInflater) {
        // Convenience overload with no parent: the inflated root gets no layout parameters from a
        // parent and is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static Work2AmphibianSurveyRecordBatchAddBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, not the
        // parent; adding it manually afterwards keeps bind's input the same in both cases.
        View inflate = layoutInflater.inflate(R.layout.work2_amphibian_survey_record_batch_add, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since the view is added to it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static Work2AmphibianSurveyRecordBatchAddBinding bind(View view) {
        // id is reassigned before each lookup so that on failure it identifies exactly the view
        // that was not found; the nesting fixes the search order to the field order and stops at
        // the first absent view.
        int id = R.id.etSampleLineCode;
        // ViewBindings.findChildViewById searches the children of the given view, not the view
        // itself; each cast assumes the id sits on a widget of the declared type, otherwise
        // ClassCastException is thrown instead of taking the null path.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.etSmallPlaceName;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText2 != null) {
                id = R.id.flAdd;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.flAddParent;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout2 != null) {
                        id = R.id.guideline;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = R.id.linePlace;
                            // The four line views need no cast because any View type is accepted.
                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById != null) {
                                id = R.id.lineSampleLineCode;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById2 != null) {
                                    id = R.id.lineSmallPlaceName;
                                    View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                                    if (findChildViewById3 != null) {
                                        id = R.id.lineTime;
                                        View findChildViewById4 = ViewBindings.findChildViewById(view, id);
                                        if (findChildViewById4 != null) {
                                            id = R.id.rv;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerView != null) {
                                                id = R.id.tvCancel;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = R.id.tvOk;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView2 != null) {
                                                        id = R.id.tvPlace;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView3 != null) {
                                                            id = R.id.tvPlaceLabel;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView4 != null) {
                                                                id = R.id.tvSampleLineCodeLabel;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView5 != null) {
                                                                    id = R.id.tvSmallPlaceNameLabel;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView6 != null) {
                                                                        id = R.id.tvTime;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView7 != null) {
                                                                            id = R.id.tvTimeLabel;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView8 != null) {
                                                                                // Only reached when all eighteen lookups succeeded,
                                                                                // so every public field of the result is non-null;
                                                                                // the cast also requires the passed view itself to
                                                                                // be a LinearLayoutCompat.
                                                                                return new Work2AmphibianSurveyRecordBatchAddBinding((LinearLayoutCompat) view, editText, editText2, frameLayout, frameLayout2, guideline, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // Falling out of any nested if lands here; getResourceName turns the failing id into its
        // package-qualified name, e.g. if tvOk is absent the message ends with the full name of
        // R.id.tvOk, and the views already found are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
