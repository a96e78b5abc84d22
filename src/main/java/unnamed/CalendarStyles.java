/*
 * Reads the Material calendar style from the context's theme once and turns its day and year item
 * attributes into CalendarItemStyle objects. It also builds a Paint filled with the range fill
 * color. All work happens in the constructor, and the fields are final after it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarItemStyle;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

/**
 * A simple class which contains a set of {@link CalendarItemStyle} style wrappers and the range fill paint.
 */
public final class CalendarStyles {

  public final CalendarItemStyle dayStyle;
  public final CalendarItemStyle daySelectedStyle;
  public final CalendarItemStyle dayTodayStyle;
  public final CalendarItemStyle dayInvalidStyle;
  public final CalendarItemStyle yearStyle;
  public final CalendarItemStyle yearSelectedStyle;
  public final CalendarItemStyle yearTodayStyle;

  public final Paint paint;

  public CalendarStyles(Context context) {
    // Fails with an exception naming MaterialCalendar when the theme does not define
    // materialCalendarStyle.
    int calendarStyle = MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
        com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName());
    TypedArray attributes =
        context.obtainStyledAttributes(calendarStyle, R.styleable.MaterialCalendar);

    // A missing attribute yields resource id 0, which is passed to CalendarItemStyle.create
    // unchanged.
    dayStyle = CalendarItemStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
    dayInvalidStyle = CalendarItemStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
    daySelectedStyle = CalendarItemStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
    dayTodayStyle = CalendarItemStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));

    // The fill color is read as a state list, but the paint below takes only its default color, so
    // per-state colors go unused.
    ColorStateList rangeFillColorList =
        MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendar_rangeFillColor);
    yearStyle = CalendarItemStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
    yearSelectedStyle = CalendarItemStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
    yearTodayStyle = CalendarItemStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
    paint = new Paint();
    paint.setColor(rangeFillColorList.getDefaultColor());

    // Recycled last, after every read, since a TypedArray must not be read once it has been
    // recycled.
    attributes.recycle();
  }
}
