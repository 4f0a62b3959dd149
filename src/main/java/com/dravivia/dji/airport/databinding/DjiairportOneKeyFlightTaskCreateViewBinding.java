/*
 * Turns one inflated layout tree into a holder of typed, final references to the screen's widgets,
 * so callers reach each widget through a field instead of looking it up by id again. Callers
 * either use inflate, which builds the tree from the layout resource and passes it to bind, or
 * call bind directly on a tree they already hold. bind looks up each required id under the root in
 * a fixed order and stops at the first id that is absent. Only when every lookup succeeds does it
 * build the holder through the private constructor. The included section is stored as its own
 * nested binding rather than as a raw view, and the class keeps no state beyond these references.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.dji.airport.R;
import com.dravivia.module_dji_airport.view.TaskContinueRepeatStrategyView;
import com.dravivia.module_dji_airport.view.TaskTimeRepeatStrategyView;
import com.dravivia.module_dji_airport.view.TextViewBox;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this concrete type.
 * Every field is final and set once in the constructor, and bind is the only caller of that
 * constructor. Keeping an instance alive therefore keeps the whole view tree reachable, because
 * the instance holds the root and dozens of its descendants. Code that holds a binding beyond the
 * life of its view should drop the reference when that view is discarded.
 */
public final class DjiairportOneKeyFlightTaskCreateViewBinding implements ViewBinding {
  /**
   * This field is private, unlike the others, and is reachable only through getRoot. It is typed
   * as NestedScrollView because bind casts the passed root to that class, so the layout's top
   * element must be that class or a subclass of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Six TextViewBox fields come first, all of the library-independent custom view class from the
   * module's view package. Each is resolved by the id of the same name and must exist in the
   * layout; if it is missing, bind throws instead of storing null.
   */
  @NonNull
  public final TextViewBox boxAccuracyGNSS;

  @NonNull
  public final TextViewBox boxAccuracyRTK;

  @NonNull
  public final TextViewBox boxLeapFrogTask;

  @NonNull
  public final TextViewBox boxLossSignalContinue;

  @NonNull
  public final TextViewBox boxLossSignalReturn;

  @NonNull
  public final TextViewBox boxNormalTask;

  /**
   * The declared class matters here. findChildViewById is generic and unchecked, so if the view
   * under this id is of some other class, bind fails with a ClassCastException when it assigns the
   * result, not with the missing-id NullPointerException.
   */
  @NonNull
  public final NumberEditText etReturnHeight;

  @NonNull
  public final EditText etTaskName;

  /**
   * Both repeat-strategy fields use custom view classes from the module's view package, so the
   * layout must declare exactly those classes or subclasses of them under these ids.
   */
  @NonNull
  public final TaskContinueRepeatStrategyView flContinueRepeatStrategy;

  @NonNull
  public final TaskTimeRepeatStrategyView flTimeRepeatStrategy;

  /**
   * Three ConstraintLayout Group fields follow. A Group is a helper that references other views by
   * id, and setting its visibility applies to each view it references. As a result, toggling one
   * of these Groups can change the visibility of widgets that are also held in separate fields
   * here.
   */
  @NonNull
  public final Group groupDataRecyclerDevice;

  @NonNull
  public final Group groupFlightDevice2;

  @NonNull
  public final Group groupSingleStrategy;

  /**
   * This field is a nested binding, not a View. bind finds the included layout's root under this
   * id and passes it to the nested class's own bind, so widgets inside the included section are
   * reached through this object's fields.
   */
  @NonNull
  public final DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding includeDataRecyclerDevice;

  @NonNull
  public final ImageView ivCompletedAction;

  @NonNull
  public final ImageView ivFlightDevice;

  @NonNull
  public final ImageView ivFlightDevice2;

  @NonNull
  public final ImageView ivFlightLine;

  @NonNull
  public final ImageView ivSingleStrategyTimeRange;

  @NonNull
  public final ImageView ivTaskStrategy;

  /**
   * Seven line fields are typed only as View, so any view class under these ids satisfies the
   * lookup. A ClassCastException cannot arise for these fields.
   */
  @NonNull
  public final View lineBeatReturnHome;

  @NonNull
  public final View lineDataRecycler;

  @NonNull
  public final View lineFlightDevice;

  @NonNull
  public final View lineFlightDevice2;

  @NonNull
  public final View lineSingleStrategy;

  @NonNull
  public final View lineTaskAccuracy;

  @NonNull
  public final View lineTaskType;

  /**
   * Four Switch fields, each found by the id of the same name. Their checked state is whatever the
   * layout declares until caller code changes it.
   */
  @NonNull
  public final Switch swBeatReturnHome;

  @NonNull
  public final Switch swDataRecycler;

  @NonNull
  public final Switch swDeviceDirectTransfer;

  @NonNull
  public final Switch swFlightInterruptAction;

  /**
   * Thirty-nine TextView fields run from here to the end of the field list, which makes them the
   * largest group. They are ordered alphabetically by id name, the same order bind uses to look
   * them up.
   */
  @NonNull
  public final TextView tvBeatReturnHomeHint;

  @NonNull
  public final TextView tvBeatReturnHomeLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompletedAction;

  @NonNull
  public final TextView tvCompletedActionHint;

  @NonNull
  public final TextView tvCompletedActionLabel;

  @NonNull
  public final TextView tvDataRecyclerHint;

  @NonNull
  public final TextView tvDataRecyclerLabel;

  @NonNull
  public final TextView tvDeviceDirectTransferHint;

  @NonNull
  public final TextView tvDeviceDirectTransferLabel;

  @NonNull
  public final TextView tvFlightDevice;

  @NonNull
  public final TextView tvFlightDevice2;

  @NonNull
  public final TextView tvFlightDevice2Label;

  @NonNull
  public final TextView tvFlightDeviceLabel;

  @NonNull
  public final TextView tvFlightInterruptActionHint;

  @NonNull
  public final TextView tvFlightInterruptActionLabel;

  @NonNull
  public final TextView tvFlightLine;

  @NonNull
  public final TextView tvFlightLineLabel;

  @NonNull
  public final TextView tvLossSignalActionHint;

  @NonNull
  public final TextView tvLossSignalActionLabel;

  @NonNull
  public final TextView tvReturnHeightAdd;

  @NonNull
  public final TextView tvReturnHeightAdd10;

  @NonNull
  public final TextView tvReturnHeightAdd100;

  @NonNull
  public final TextView tvReturnHeightHint;

  @NonNull
  public final TextView tvReturnHeightSub;

  @NonNull
  public final TextView tvReturnHeightSub10;

  @NonNull
  public final TextView tvReturnHeightSub100;

  @NonNull
  public final TextView tvReturnHeightUnit;

  @NonNull
  public final TextView tvSingleStrategyTimeRange;

  @NonNull
  public final TextView tvSingleStrategyTimeRangeLabel;

  @NonNull
  public final TextView tvTaskAccuracyHint;

  @NonNull
  public final TextView tvTaskAccuracyLabel;

  @NonNull
  public final TextView tvTaskNameLabel;

  @NonNull
  public final TextView tvTaskReturnHeightLabel;

  @NonNull
  public final TextView tvTaskStrategy;

  @NonNull
  public final TextView tvTaskStrategyLabel;

  @NonNull
  public final TextView tvTaskTypeHint;

  @NonNull
  public final TextView tvTaskTypeLabel;

  @NonNull
  public final TextView tvTaskVerify;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which checks
   * each view for null before it gets here. Many parameters share a type, such as the long run of
   * TextView parameters, so swapping two arguments in the call inside bind would still compile but
   * would wire a field to the wrong widget. The parameter order must match the argument order
   * exactly.
   */
  private DjiairportOneKeyFlightTaskCreateViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextViewBox boxAccuracyGNSS, @NonNull TextViewBox boxAccuracyRTK,
      @NonNull TextViewBox boxLeapFrogTask, @NonNull TextViewBox boxLossSignalContinue,
      @NonNull TextViewBox boxLossSignalReturn, @NonNull TextViewBox boxNormalTask,
      @NonNull NumberEditText etReturnHeight, @NonNull EditText etTaskName,
      @NonNull TaskContinueRepeatStrategyView flContinueRepeatStrategy,
      @NonNull TaskTimeRepeatStrategyView flTimeRepeatStrategy,
      @NonNull Group groupDataRecyclerDevice, @NonNull Group groupFlightDevice2,
      @NonNull Group groupSingleStrategy,
      @NonNull DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding includeDataRecyclerDevice,
      @NonNull ImageView ivCompletedAction, @NonNull ImageView ivFlightDevice,
      @NonNull ImageView ivFlightDevice2, @NonNull ImageView ivFlightLine,
      @NonNull ImageView ivSingleStrategyTimeRange, @NonNull ImageView ivTaskStrategy,
      @NonNull View lineBeatReturnHome, @NonNull View lineDataRecycler,
      @NonNull View lineFlightDevice, @NonNull View lineFlightDevice2,
      @NonNull View lineSingleStrategy, @NonNull View lineTaskAccuracy, @NonNull View lineTaskType,
      @NonNull Switch swBeatReturnHome, @NonNull Switch swDataRecycler,
      @NonNull Switch swDeviceDirectTransfer, @NonNull Switch swFlightInterruptAction,
      @NonNull TextView tvBeatReturnHomeHint, @NonNull TextView tvBeatReturnHomeLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvCompletedAction,
      @NonNull TextView tvCompletedActionHint, @NonNull TextView tvCompletedActionLabel,
      @NonNull TextView tvDataRecyclerHint, @NonNull TextView tvDataRecyclerLabel,
      @NonNull TextView tvDeviceDirectTransferHint, @NonNull TextView tvDeviceDirectTransferLabel,
      @NonNull TextView tvFlightDevice, @NonNull TextView tvFlightDevice2,
      @NonNull TextView tvFlightDevice2Label, @NonNull TextView tvFlightDeviceLabel,
      @NonNull TextView tvFlightInterruptActionHint, @NonNull TextView tvFlightInterruptActionLabel,
      @NonNull TextView tvFlightLine, @NonNull TextView tvFlightLineLabel,
      @NonNull TextView tvLossSignalActionHint, @NonNull TextView tvLossSignalActionLabel,
      @NonNull TextView tvReturnHeightAdd, @NonNull TextView tvReturnHeightAdd10,
      @NonNull TextView tvReturnHeightAdd100, @NonNull TextView tvReturnHeightHint,
      @NonNull TextView tvReturnHeightSub, @NonNull TextView tvReturnHeightSub10,
      @NonNull TextView tvReturnHeightSub100, @NonNull TextView tvReturnHeightUnit,
      @NonNull TextView tvSingleStrategyTimeRange,
      @NonNull TextView tvSingleStrategyTimeRangeLabel, @NonNull TextView tvTaskAccuracyHint,
      @NonNull TextView tvTaskAccuracyLabel, @NonNull TextView tvTaskNameLabel,
      @NonNull TextView tvTaskReturnHeightLabel, @NonNull TextView tvTaskStrategy,
      @NonNull TextView tvTaskStrategyLabel, @NonNull TextView tvTaskTypeHint,
      @NonNull TextView tvTaskTypeLabel, @NonNull TextView tvTaskVerify) {
    // Each parameter is stored as is, with no null checks here. The non-null guarantee comes
    // entirely from the checks bind makes before it calls the constructor.
    this.rootView = rootView;
    this.boxAccuracyGNSS = boxAccuracyGNSS;
    this.boxAccuracyRTK = boxAccuracyRTK;
    this.boxLeapFrogTask = boxLeapFrogTask;
    this.boxLossSignalContinue = boxLossSignalContinue;
    this.boxLossSignalReturn = boxLossSignalReturn;
    this.boxNormalTask = boxNormalTask;
    this.etReturnHeight = etReturnHeight;
    this.etTaskName = etTaskName;
    this.flContinueRepeatStrategy = flContinueRepeatStrategy;
    this.flTimeRepeatStrategy = flTimeRepeatStrategy;
    this.groupDataRecyclerDevice = groupDataRecyclerDevice;
    this.groupFlightDevice2 = groupFlightDevice2;
    this.groupSingleStrategy = groupSingleStrategy;
    this.includeDataRecyclerDevice = includeDataRecyclerDevice;
    this.ivCompletedAction = ivCompletedAction;
    this.ivFlightDevice = ivFlightDevice;
    this.ivFlightDevice2 = ivFlightDevice2;
    this.ivFlightLine = ivFlightLine;
    this.ivSingleStrategyTimeRange = ivSingleStrategyTimeRange;
    this.ivTaskStrategy = ivTaskStrategy;
    this.lineBeatReturnHome = lineBeatReturnHome;
    this.lineDataRecycler = lineDataRecycler;
    this.lineFlightDevice = lineFlightDevice;
    this.lineFlightDevice2 = lineFlightDevice2;
    this.lineSingleStrategy = lineSingleStrategy;
    this.lineTaskAccuracy = lineTaskAccuracy;
    this.lineTaskType = lineTaskType;
    this.swBeatReturnHome = swBeatReturnHome;
    this.swDataRecycler = swDataRecycler;
    this.swDeviceDirectTransfer = swDeviceDirectTransfer;
    this.swFlightInterruptAction = swFlightInterruptAction;
    this.tvBeatReturnHomeHint = tvBeatReturnHomeHint;
    this.tvBeatReturnHomeLabel = tvBeatReturnHomeLabel;
    this.tvCancel = tvCancel;
    this.tvCompletedAction = tvCompletedAction;
    this.tvCompletedActionHint = tvCompletedActionHint;
    this.tvCompletedActionLabel = tvCompletedActionLabel;
    this.tvDataRecyclerHint = tvDataRecyclerHint;
    this.tvDataRecyclerLabel = tvDataRecyclerLabel;
    this.tvDeviceDirectTransferHint = tvDeviceDirectTransferHint;
    this.tvDeviceDirectTransferLabel = tvDeviceDirectTransferLabel;
    this.tvFlightDevice = tvFlightDevice;
    this.tvFlightDevice2 = tvFlightDevice2;
    this.tvFlightDevice2Label = tvFlightDevice2Label;
    this.tvFlightDeviceLabel = tvFlightDeviceLabel;
    this.tvFlightInterruptActionHint = tvFlightInterruptActionHint;
    this.tvFlightInterruptActionLabel = tvFlightInterruptActionLabel;
    this.tvFlightLine = tvFlightLine;
    this.tvFlightLineLabel = tvFlightLineLabel;
    this.tvLossSignalActionHint = tvLossSignalActionHint;
    this.tvLossSignalActionLabel = tvLossSignalActionLabel;
    this.tvReturnHeightAdd = tvReturnHeightAdd;
    this.tvReturnHeightAdd10 = tvReturnHeightAdd10;
    this.tvReturnHeightAdd100 = tvReturnHeightAdd100;
    this.tvReturnHeightHint = tvReturnHeightHint;
    this.tvReturnHeightSub = tvReturnHeightSub;
    this.tvReturnHeightSub10 = tvReturnHeightSub10;
    this.tvReturnHeightSub100 = tvReturnHeightSub100;
    this.tvReturnHeightUnit = tvReturnHeightUnit;
    this.tvSingleStrategyTimeRange = tvSingleStrategyTimeRange;
    this.tvSingleStrategyTimeRangeLabel = tvSingleStrategyTimeRangeLabel;
    this.tvTaskAccuracyHint = tvTaskAccuracyHint;
    this.tvTaskAccuracyLabel = tvTaskAccuracyLabel;
    this.tvTaskNameLabel = tvTaskNameLabel;
    this.tvTaskReturnHeightLabel = tvTaskReturnHeightLabel;
    this.tvTaskStrategy = tvTaskStrategy;
    this.tvTaskStrategyLabel = tvTaskStrategyLabel;
    this.tvTaskTypeHint = tvTaskTypeHint;
    this.tvTaskTypeLabel = tvTaskTypeLabel;
    this.tvTaskVerify = tvTaskVerify;
  }

  /**
   * getRoot narrows the ViewBinding return type to NestedScrollView through a covariant override.
   * Callers get the scroll container directly and can use its scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent and no attach flag. LayoutInflater therefore has no parent to
   * create LayoutParams from, so the root element's layout_ size attributes do not take effect
   * until some container adds the view. The tree it returns is detached.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build LayoutParams that match the root
   * element's layout_ attributes. Attaching is handled separately below, so the view returned is
   * always this layout's root and never the parent.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. With true, LayoutInflater.inflate
    // would return the parent instead of the inflated root, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.djiairport_one_key_flight_task_create_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The view is added after inflation and before bind, so if bind later throws, the
    // partly usable view stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind. Any missing id in the layout surfaces here as an
    // exception thrown from inflate.
    return bind(root);
  }

  /**
   * rootView must be the root of the matching layout, and that root must be a NestedScrollView.
   * The cast happens only after every lookup succeeds, so passing some other view fails with a
   * missing-id exception if an id cannot be found, and with a ClassCastException if all ids are
   * present.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and control breaks out of the
    // block, id still names the view that could not be found. The error path uses it to build the
    // message.
    int id;
    // This labeled block lets any failed lookup jump straight to the error path below. The return
    // statement sits inside the block, so falling out of it is possible only through a break.
    missingId: {
      id = R.id.boxAccuracyGNSS;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      // A null result means no descendant carries this id.
      TextViewBox boxAccuracyGNSS = ViewBindings.findChildViewById(rootView, id);
      if (boxAccuracyGNSS == null) {
        break missingId;
      }

      id = R.id.boxAccuracyRTK;
      TextViewBox boxAccuracyRTK = ViewBindings.findChildViewById(rootView, id);
      if (boxAccuracyRTK == null) {
        break missingId;
      }

      id = R.id.boxLeapFrogTask;
      TextViewBox boxLeapFrogTask = ViewBindings.findChildViewById(rootView, id);
      if (boxLeapFrogTask == null) {
        break missingId;
      }

      id = R.id.boxLossSignalContinue;
      TextViewBox boxLossSignalContinue = ViewBindings.findChildViewById(rootView, id);
      if (boxLossSignalContinue == null) {
        break missingId;
      }

      id = R.id.boxLossSignalReturn;
      TextViewBox boxLossSignalReturn = ViewBindings.findChildViewById(rootView, id);
      if (boxLossSignalReturn == null) {
        break missingId;
      }

      id = R.id.boxNormalTask;
      TextViewBox boxNormalTask = ViewBindings.findChildViewById(rootView, id);
      if (boxNormalTask == null) {
        break missingId;
      }

      // The NumberEditText class comes from a shared library. The unchecked result is cast to that
      // class at this assignment.
      id = R.id.etReturnHeight;
      NumberEditText etReturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (etReturnHeight == null) {
        break missingId;
      }

      id = R.id.etTaskName;
      EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      // The two custom repeat-strategy views are looked up in the same way as the standard
      // widgets. A view of the wrong class under either id makes this assignment throw a
      // ClassCastException.
      id = R.id.flContinueRepeatStrategy;
      TaskContinueRepeatStrategyView flContinueRepeatStrategy = ViewBindings.findChildViewById(rootView, id);
      if (flContinueRepeatStrategy == null) {
        break missingId;
      }

      id = R.id.flTimeRepeatStrategy;
      TaskTimeRepeatStrategyView flTimeRepeatStrategy = ViewBindings.findChildViewById(rootView, id);
      if (flTimeRepeatStrategy == null) {
        break missingId;
      }

      // A Group is itself a view in the ConstraintLayout hierarchy, so it can be found by id like
      // any other child.
      id = R.id.groupDataRecyclerDevice;
      Group groupDataRecyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupDataRecyclerDevice == null) {
        break missingId;
      }

      id = R.id.groupFlightDevice2;
      Group groupFlightDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (groupFlightDevice2 == null) {
        break missingId;
      }

      id = R.id.groupSingleStrategy;
      Group groupSingleStrategy = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleStrategy == null) {
        break missingId;
      }

      // The include's root is found first as a plain View, and only after that does the nested
      // binding check its own children.
      id = R.id.includeDataRecyclerDevice;
      View includeDataRecyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (includeDataRecyclerDevice == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the outer sequence. A view missing inside the
      // included layout throws from the nested class before any later outer id is checked. So if
      // both the include and, say, tvCancel are incomplete, the error message names the included
      // view, not tvCancel.
      DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding binding_includeDataRecyclerDevice = DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding.bind(includeDataRecyclerDevice);

      id = R.id.ivCompletedAction;
      ImageView ivCompletedAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedAction == null) {
        break missingId;
      }

      id = R.id.ivFlightDevice;
      ImageView ivFlightDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightDevice == null) {
        break missingId;
      }

      id = R.id.ivFlightDevice2;
      ImageView ivFlightDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightDevice2 == null) {
        break missingId;
      }

      id = R.id.ivFlightLine;
      ImageView ivFlightLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightLine == null) {
        break missingId;
      }

      id = R.id.ivSingleStrategyTimeRange;
      ImageView ivSingleStrategyTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleStrategyTimeRange == null) {
        break missingId;
      }

      id = R.id.ivTaskStrategy;
      ImageView ivTaskStrategy = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskStrategy == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup and the other six line lookups can fail
      // only when the id is absent.
      id = R.id.lineBeatReturnHome;
      View lineBeatReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (lineBeatReturnHome == null) {
        break missingId;
      }

      id = R.id.lineDataRecycler;
      View lineDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineDataRecycler == null) {
        break missingId;
      }

      id = R.id.lineFlightDevice;
      View lineFlightDevice = ViewBindings.findChildViewById(rootView, id);
      if (lineFlightDevice == null) {
        break missingId;
      }

      id = R.id.lineFlightDevice2;
      View lineFlightDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (lineFlightDevice2 == null) {
        break missingId;
      }

      id = R.id.lineSingleStrategy;
      View lineSingleStrategy = ViewBindings.findChildViewById(rootView, id);
      if (lineSingleStrategy == null) {
        break missingId;
      }

      id = R.id.lineTaskAccuracy;
      View lineTaskAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (lineTaskAccuracy == null) {
        break missingId;
      }

      id = R.id.lineTaskType;
      View lineTaskType = ViewBindings.findChildViewById(rootView, id);
      if (lineTaskType == null) {
        break missingId;
      }

      // The four Switch lookups come next in alphabetical order. Each one, like every step here,
      // stops the whole bind at the first absent id.
      id = R.id.swBeatReturnHome;
      Switch swBeatReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (swBeatReturnHome == null) {
        break missingId;
      }

      id = R.id.swDataRecycler;
      Switch swDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (swDataRecycler == null) {
        break missingId;
      }

      id = R.id.swDeviceDirectTransfer;
      Switch swDeviceDirectTransfer = ViewBindings.findChildViewById(rootView, id);
      if (swDeviceDirectTransfer == null) {
        break missingId;
      }

      id = R.id.swFlightInterruptAction;
      Switch swFlightInterruptAction = ViewBindings.findChildViewById(rootView, id);
      if (swFlightInterruptAction == null) {
        break missingId;
      }

      // The thirty-nine TextView lookups start here and follow the field order. Adding a TextView
      // to the layout needs a matching field, lookup, constructor parameter and argument, all kept
      // in the same position.
      id = R.id.tvBeatReturnHomeHint;
      TextView tvBeatReturnHomeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatReturnHomeHint == null) {
        break missingId;
      }

      id = R.id.tvBeatReturnHomeLabel;
      TextView tvBeatReturnHomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatReturnHomeLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCompletedAction;
      TextView tvCompletedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedAction == null) {
        break missingId;
      }

      id = R.id.tvCompletedActionHint;
      TextView tvCompletedActionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedActionHint == null) {
        break missingId;
      }

      id = R.id.tvCompletedActionLabel;
      TextView tvCompletedActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedActionLabel == null) {
        break missingId;
      }

      id = R.id.tvDataRecyclerHint;
      TextView tvDataRecyclerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRecyclerHint == null) {
        break missingId;
      }

      id = R.id.tvDataRecyclerLabel;
      TextView tvDataRecyclerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRecyclerLabel == null) {
        break missingId;
      }

      id = R.id.tvDeviceDirectTransferHint;
      TextView tvDeviceDirectTransferHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDirectTransferHint == null) {
        break missingId;
      }

      id = R.id.tvDeviceDirectTransferLabel;
      TextView tvDeviceDirectTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDirectTransferLabel == null) {
        break missingId;
      }

      id = R.id.tvFlightDevice;
      TextView tvFlightDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDevice == null) {
        break missingId;
      }

      id = R.id.tvFlightDevice2;
      TextView tvFlightDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDevice2 == null) {
        break missingId;
      }

      id = R.id.tvFlightDevice2Label;
      TextView tvFlightDevice2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDevice2Label == null) {
        break missingId;
      }

      id = R.id.tvFlightDeviceLabel;
      TextView tvFlightDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tvFlightInterruptActionHint;
      TextView tvFlightInterruptActionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInterruptActionHint == null) {
        break missingId;
      }

      id = R.id.tvFlightInterruptActionLabel;
      TextView tvFlightInterruptActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInterruptActionLabel == null) {
        break missingId;
      }

      id = R.id.tvFlightLine;
      TextView tvFlightLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLine == null) {
        break missingId;
      }

      id = R.id.tvFlightLineLabel;
      TextView tvFlightLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLineLabel == null) {
        break missingId;
      }

      id = R.id.tvLossSignalActionHint;
      TextView tvLossSignalActionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLossSignalActionHint == null) {
        break missingId;
      }

      id = R.id.tvLossSignalActionLabel;
      TextView tvLossSignalActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLossSignalActionLabel == null) {
        break missingId;
      }

      // For example, if tvReturnHeightAdd is missing, id has already been set to its value, the
      // break skips every later lookup, and the exception message reads "Missing required view
      // with ID: " followed by that id's full resource name.
      id = R.id.tvReturnHeightAdd;
      TextView tvReturnHeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightAdd == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightAdd10;
      TextView tvReturnHeightAdd10 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightAdd10 == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightAdd100;
      TextView tvReturnHeightAdd100 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightAdd100 == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightHint;
      TextView tvReturnHeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightHint == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightSub;
      TextView tvReturnHeightSub = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightSub == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightSub10;
      TextView tvReturnHeightSub10 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightSub10 == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightSub100;
      TextView tvReturnHeightSub100 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightSub100 == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightUnit;
      TextView tvReturnHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightUnit == null) {
        break missingId;
      }

      id = R.id.tvSingleStrategyTimeRange;
      TextView tvSingleStrategyTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleStrategyTimeRange == null) {
        break missingId;
      }

      id = R.id.tvSingleStrategyTimeRangeLabel;
      TextView tvSingleStrategyTimeRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleStrategyTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskAccuracyHint;
      TextView tvTaskAccuracyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAccuracyHint == null) {
        break missingId;
      }

      id = R.id.tvTaskAccuracyLabel;
      TextView tvTaskAccuracyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAccuracyLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskNameLabel;
      TextView tvTaskNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskReturnHeightLabel;
      TextView tvTaskReturnHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReturnHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskStrategy;
      TextView tvTaskStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStrategy == null) {
        break missingId;
      }

      id = R.id.tvTaskStrategyLabel;
      TextView tvTaskStrategyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStrategyLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeHint;
      TextView tvTaskTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeHint == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeLabel;
      TextView tvTaskTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeLabel == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all sixty-six outer ids were found
      // and the nested bind succeeded.
      id = R.id.tvTaskVerify;
      TextView tvTaskVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskVerify == null) {
        break missingId;
      }

      // rootView is cast here, after every check has passed. The arguments must follow the
      // constructor's parameter order exactly, because the compiler cannot catch most swaps
      // between views of the same class.
      return new DjiairportOneKeyFlightTaskCreateViewBinding((NestedScrollView) rootView,
          boxAccuracyGNSS, boxAccuracyRTK, boxLeapFrogTask, boxLossSignalContinue,
          boxLossSignalReturn, boxNormalTask, etReturnHeight, etTaskName, flContinueRepeatStrategy,
          flTimeRepeatStrategy, groupDataRecyclerDevice, groupFlightDevice2, groupSingleStrategy,
          binding_includeDataRecyclerDevice, ivCompletedAction, ivFlightDevice, ivFlightDevice2,
          ivFlightLine, ivSingleStrategyTimeRange, ivTaskStrategy, lineBeatReturnHome,
          lineDataRecycler, lineFlightDevice, lineFlightDevice2, lineSingleStrategy,
          lineTaskAccuracy, lineTaskType, swBeatReturnHome, swDataRecycler, swDeviceDirectTransfer,
          swFlightInterruptAction, tvBeatReturnHomeHint, tvBeatReturnHomeLabel, tvCancel,
          tvCompletedAction, tvCompletedActionHint, tvCompletedActionLabel, tvDataRecyclerHint,
          tvDataRecyclerLabel, tvDeviceDirectTransferHint, tvDeviceDirectTransferLabel,
          tvFlightDevice, tvFlightDevice2, tvFlightDevice2Label, tvFlightDeviceLabel,
          tvFlightInterruptActionHint, tvFlightInterruptActionLabel, tvFlightLine,
          tvFlightLineLabel, tvLossSignalActionHint, tvLossSignalActionLabel, tvReturnHeightAdd,
          tvReturnHeightAdd10, tvReturnHeightAdd100, tvReturnHeightHint, tvReturnHeightSub,
          tvReturnHeightSub10, tvReturnHeightSub100, tvReturnHeightUnit, tvSingleStrategyTimeRange,
          tvSingleStrategyTimeRangeLabel, tvTaskAccuracyHint, tvTaskAccuracyLabel, tvTaskNameLabel,
          tvTaskReturnHeightLabel, tvTaskStrategy, tvTaskStrategyLabel, tvTaskTypeHint,
          tvTaskTypeLabel, tvTaskVerify);
    }
    // getResourceName turns the failing id into its full resource name, made of the package, the
    // type and the entry name. That gives a readable message rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. It either returns a holder in which every field is set or throws
    // here, so callers that need to survive an incomplete layout must catch this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
