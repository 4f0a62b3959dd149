// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked option wheels: the second wheel shows the children of the first wheel's item,
 * the third those of the second's. Moving a wheel resets the wheels after it to their first item.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final PickerOptions options;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        WheelView[] wheels = new WheelView[3];
        if (options.layoutRes != 0) {
            View view = LayoutInflater.from(context).inflate(options.layoutRes, null, false);
            List<WheelView> found = new ArrayList<>();
            // Wheels are taken in layout order here, where the library finds them by the ids
            // options1, options2 and options3.
            findWheels(view, found);
            for (int i = 0; i < wheels.length; i++) {
                // A layout with fewer wheels gets detached ones, so the missing levels stay at 0.
                wheels[i] = i < found.size() ? found.get(i) : new WheelView(context);
            }
            setContentView(view);
            if (options.customListener != null) {
                options.customListener.customLayout(view);
            }
        } else {
            for (int i = 0; i < wheels.length; i++) {
                wheels[i] = new WheelView(context);
            }
            setContentView(buildDefaultLayout(wheels));
        }
        wheel1 = wheels[0];
        wheel2 = wheels[1];
        wheel3 = wheels[2];
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            // setContentTextSize is only honoured from Android Q on in this stub; the library
            // applies it on every version.
            if (options.textSizeContent > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, context.getResources().getDisplayMetrics()));
            }
        }
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshSecond();
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshThird();
            }
        });
    }

    /** Sets the items of the three levels; options2Items or options3Items may be null (wheel hidden). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
            List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        refreshSecond();
    }

    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
        refreshSecond();
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        wheel2.setCurrentItem(option2);
        refreshThird();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setSelectOptions(option1, option2);
        wheel3.setCurrentItem(option3);
    }

    /** Tells the listener the indices now selected. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), contentView);
        }
    }

    @Override
    protected void onConfirm(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), v);
        }
    }

    private void refreshSecond() {
        wheel2.setAdapter(new ArrayWheelAdapter<>(childAt(items2, wheel1.getCurrentItem())));
        refreshThird();
    }

    private void refreshThird() {
        List<List<T>> level = childAt(items3, wheel1.getCurrentItem());
        wheel3.setAdapter(new ArrayWheelAdapter<>(childAt(level, wheel2.getCurrentItem())));
    }

    private static <E> E childAt(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
