// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year (1900-2100), month, day, hour, minute and second wheels, those switched on by the type flags
 * shown; it opens at the current time. Fields whose wheel is hidden keep the current time's value.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            // Only the visible count reaches the wheels in this stub:
            // options.lineSpacingMultiplier and options.isAlphaGradient are ignored.
            // Android-PickerView, unlike this stub, applies both to its time wheels.
            wheels[i].setItemsVisibleCount(options.itemsVisibleCount);
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        setContentView(buildDefaultLayout(wheels));
        Calendar now = Calendar.getInstance();
        wheels[0].setAdapter(new ArrayWheelAdapter<>(numbers(START_YEAR, END_YEAR, LABELS[0])));
        wheels[0].setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, LABELS[1])));
        wheels[1].setCurrentItem(now.get(Calendar.MONTH));
        refreshDays(now.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setAdapter(new ArrayWheelAdapter<>(numbers(0, 23, LABELS[3])));
        wheels[3].setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        wheels[4].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, LABELS[4])));
        wheels[4].setCurrentItem(now.get(Calendar.MINUTE));
        wheels[5].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, LABELS[5])));
        wheels[5].setCurrentItem(now.get(Calendar.SECOND));
        OnItemSelectedListener monthChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshDays(wheels[2].getCurrentItem());
            }
        };
        wheels[0].setOnItemSelectedListener(monthChanged);
        wheels[1].setOnItemSelectedListener(monthChanged);
    }

    /** Day wheel for the selected year and month, keeping dayIndex when that month has it. */
    private void refreshDays(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(numbers(1, days, LABELS[2])));
        wheels[2].setCurrentItem(Math.min(dayIndex, days - 1));
    }

    private static List<String> numbers(int from, int to, String label) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + label);
        }
        return list;
    }

    @Override
    protected void onConfirm(View v) {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                wheels[5].getCurrentItem());
        options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }
}
