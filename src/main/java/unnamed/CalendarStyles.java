package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;

/**
 * A simple class which contains a set of {@link CalendarCellStyle} style wrappers and the range fill paint.
 */
public final class CalendarStyles {

  public final CalendarCellStyle dayStyle;
  public final CalendarCellStyle daySelectedStyle;
  public final CalendarCellStyle dayTodayStyle;
  public final CalendarCellStyle dayInvalidStyle;
  public final CalendarCellStyle yearStyle;
  public final CalendarCellStyle yearSelectedStyle;
  public final CalendarCellStyle yearTodayStyle;

  public final Paint paint;

  public CalendarStyles(Context context) {
    // Resolves the calendar style from the theme's materialCalendarStyle attribute; every cell
    // style below is read from it.
    int calendarStyle = ThemeAttrs.resolveStyle(context, R.attr.materialCalendarStyle,
        com.google.android.material.datepicker.b.class.getCanonicalName());
    TypedArray attributes =
        context.obtainStyledAttributes(calendarStyle, R.styleable.MaterialCalendar);

    // A missing attribute yields resource id 0, which is passed on to create as is.
    dayStyle = CalendarCellStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
    dayInvalidStyle = CalendarCellStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
    daySelectedStyle = CalendarCellStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
    dayTodayStyle = CalendarCellStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));

    // Only the default color of this list is used, for the range fill paint; its state colors are
    // never applied.
    ColorStateList rangeFillColorList =
        ThemeResources.getColorStateList(context, attributes, R.styleable.MaterialCalendar_rangeFillColor);
    yearStyle = CalendarCellStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
    yearSelectedStyle = CalendarCellStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
    yearTodayStyle = CalendarCellStyle.create(context,
            attributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
    Paint paint = new Paint();
    paint.setColor(rangeFillColorList.getDefaultColor());
    this.paint = paint;

    // Recycling must stay after the last read from attributes, because a recycled TypedArray
    // cannot be read.
    attributes.recycle();
  }
}
