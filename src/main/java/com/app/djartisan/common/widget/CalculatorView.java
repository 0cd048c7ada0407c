/*
 * Four-function calculator view. Its digit, operator, percent, backspace and clear buttons edit
 * two parallel lists, operands as typed strings and operators as symbols, and every edit redraws
 * the expression line with thousands separators and colored operators. Equals parses the operands,
 * evaluates multiplication and division before addition and subtraction, and writes a formatted
 * result. Flags such as startNewInput, percentActive and resultShown carry state between clicks,
 * so each click depends on earlier ones. Text watchers grow the expression box once it wraps past
 * two lines and shrink the result font for long results.
 */
package com.app.djartisan.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 计算器
 */
public class CalculatorView extends LinearLayout implements View.OnClickListener {

    // 展示内容
    private TextView resultView,operationView;
    // 输入内容
    private StringBuilder currentInput = new StringBuilder();
    private StringBuilder expressionBuffer = new StringBuilder();
    // 操作数
    private final List<String> operands = new ArrayList<>();
    // 运算符
    private final List<String> operators = new ArrayList<>();
    // 开始新输入
    private boolean startNewInput = true;
    // 百分比按钮激活状态
    private boolean percentActive = false;
    private boolean clearOnNext = true;
    // 结果展示后继续输入 清除表达式
    private boolean resultShown = false;
    private int lineLimit;
    /**
     * Set while the expression box is grown, so the grow animation runs once per expansion and the
     * shrink only runs after a grow.
     */
    private boolean expandedFlag = false;
    /**
     * Box height in pixels captured just before growing; the shrink animation returns to it.
     */
    private int collapsedHeight = 0;
    private RKAnimationButton copyButton;
    private int decimalDigits = 0;
    private boolean hasError = false;

    private int maxDigits, minDigits;


    public CalculatorView(Context context) {
        this(context, null);
    }

    public CalculatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CalculatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view, sets the result font size, installs both text watchers
     * and the copy button, and routes the keys: digits and the point go to onClick, every other
     * key to its own handler.
     */
    private void initViews(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_calculator, this);
        resultView = findViewById(R.id.showContent);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(86));
        operationView = findViewById(R.id.showOpContent);
        copyButton = findViewById(R.id.copyResult);

        /**运算表达式框高度设置**/
        operationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
        public void afterTextChanged(Editable s) {
        // getLineCount reflects the wrapped layout, so more than two lines means the expression no
        // longer fits the collapsed box.
        if (operationView.getLineCount() > 2) {
        if (!expandedFlag) {
        expandedFlag = true;
        if (getParent() != null) {
        int top = ((View) getParent()).getTop();
        int scrollY = operationView.getHeight();
        // The collapsed box is taken to hold three lines, so one line's height is the current
        // height divided by three.
        int oneLineHeight = scrollY / 3;
        collapsedHeight = scrollY;
// 获取文本的实际高度
        Rect bounds = new Rect();
        Paint paint = operationView.getPaint();
        paint.getTextBounds("8", 0, 1, bounds);
        // Counts the lines that fit from the parent's top down to the box's bottom; for example,
        // height 300 and parent top 600 give a line height of 100 and (300+600)/100 = 9 lines,
        // animated from 300 to 900 pixels.
        int newHeight = (scrollY + top) / oneLineHeight;
// 创建高度动画
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(operationView, "height", scrollY, newHeight * oneLineHeight);
        heightAnimator.setDuration(350); // 动画持续时间（毫秒）
        heightAnimator.start();
        heightAnimator.addListener(new AnimatorListenerAdapter() {
@Override
public void onAnimationEnd(Animator animation) {
// 获取文本的实际高度
        Rect bounds = new Rect();
        Paint paint = operationView.getPaint();
        paint.getTextBounds("8", 0, 1, bounds);
        int oneLineHeight = scrollY / 3;
        // Recomputes the same line count from the values captured when the animation began and
        // fixes the box at that many lines, so the line setting matches the animated height.
        int newHeight = (scrollY + top) / oneLineHeight;
        operationView.setLines(newHeight);
        }
        });
        } else {
        // Without a parent there is no top to measure, so the box jumps straight to eight lines
        // with no animation.
        operationView.setLines(8);
        }
        }
        } else {
        // Runs once the text fits in two lines or fewer again; only a box that was grown is
        // shrunk.
        if (expandedFlag) {
        expandedFlag = false;
        int scrollY = operationView.getHeight();
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(operationView, "height", scrollY, collapsedHeight);
        heightAnimator.setDuration(350); // 动画持续时间（毫秒）
        heightAnimator.start();
        heightAnimator.addListener(new AnimatorListenerAdapter() {
@Override
public void onAnimationEnd(Animator animation) {
        // Three lines restores the count that the grow step divides the height by.
        operationView.setLines(3);
        }
        });
        }
        }
        }
        });

        /**结果框动态设置字体大小*/
        resultView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The copy button is hidden for an empty result and for the bare 0 that onClear
                // shows, and shown for anything else, including the out-of-range message.
                if (TextUtils.isEmpty(s)){
                    copyButton.setVisibility(View.GONE);
                }else{
                    if (!s.toString().equals("0")) {
                        copyButton.setVisibility(View.VISIBLE);
                    } else {
                        copyButton.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Length counts commas, signs and the point too, so 1,234.56 (8 characters)
                // already switches to the smaller font.
                if (s.length() >= 8) {
                    resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(64));
                } else {
                    resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(86));
                }

            }
        });

        //复制结果
        copyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text exactly as displayed, thousands separators included, with no
                // clip label.
                ClipData clip = ClipData.newPlainText(null, resultView.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtil.show(view.getContext(), "已复制");
            }
        });
        //清除
        findViewById(R.id.clear).setOnClickListener(view -> onClear(view));
        //退格
        findViewById(R.id.backIndex).setOnClickListener(view -> onBackspace(view));
        //点等于号的时候查看结果
        findViewById(R.id.opEquals).setOnClickListener(view -> calculateResult());
        //百分比
        findViewById(R.id.changeValue).setOnClickListener(view -> onPercentClick());
        //加法
        findViewById(R.id.opPlus).setOnClickListener(view -> onOperatorClick(view));
        //减法
        findViewById(R.id.opSubtract).setOnClickListener(view -> onOperatorClick(view));
        //乘法
        findViewById(R.id.opMultiply).setOnClickListener(view -> onOperatorClick(view));
        //除法
        findViewById(R.id.opDivide).setOnClickListener(view -> onOperatorClick(view));
        //1
        findViewById(R.id.num1).setOnClickListener(this);
        //2
        findViewById(R.id.num2).setOnClickListener(this);
        //3
        findViewById(R.id.num3).setOnClickListener(this);
        //4
        findViewById(R.id.num4).setOnClickListener(this);
        //5
        findViewById(R.id.num5).setOnClickListener(this);
        //6
        findViewById(R.id.num6).setOnClickListener(this);
        //7
        findViewById(R.id.num7).setOnClickListener(this);
        //8
        findViewById(R.id.num8).setOnClickListener(this);
        //9
        findViewById(R.id.num9).setOnClickListener(this);
        //0
        findViewById(R.id.num0).setOnClickListener(this);
        //.
        findViewById(R.id.numPoint).setOnClickListener(this);

    }

    /**
     * Empties the expression, shows 0, and resets the lists and the input flags, so the next digit
     * starts a first operand.
     */
    private void onClear(View view) {
        operationView.setText("");
        resultView.setText("0");
        currentInput = new StringBuilder("");
        operands.clear();
        operators.clear();
        startNewInput = true;
        resultShown = false;
        clearOnNext = true;
    }

    //数字按钮响应事件
    @Override
    public void onClick(View view) {
        // Once a percent sign closes the current operand, digits are refused until an operator,
        // backspace or equals clears percentActive.
        if (percentActive) {
            return;
        }
        RKAnimationButton btn = (RKAnimationButton) view;
        //只允许输入一个点 不允许第一个输入的就是点
        if (btn.getText().toString().equals(".")) {
            if (startNewInput) {
                return;
            }
            if (currentInput.toString().contains(".")) {
                return;
            }
        }
        // Typing a digit right after a result discards the old expression and result, so the digit
        // starts a fresh calculation instead of extending the result.
        if (resultShown){
            operationView.setText("");
            resultView.setText("");
            currentInput = new StringBuilder("");
            operands.clear();
            operators.clear();
            startNewInput = true;
            resultShown = false;
        }
        currentInput.append(btn.getText().toString());
        // The first key of an operand adds a new list entry; later keys overwrite that entry with
        // the whole buffer, so pressing 1 then 2 leaves the operand 12.
        if (startNewInput) {
            operands.add(btn.getText().toString());
            startNewInput = false;
            percentActive = false;
        } else {
            operands.set(operands.size() - 1, currentInput.toString());
        }
        refreshDisplay();
    }


    //运算符按钮点击事件
    private void onOperatorClick(View view) {
        // An operator needs a left operand, and an operand that is only a minus sign is refused
        // too.
        if (operands.size() == 0) {
            return;
        }
        if (operands.size() == 1){
            if (operands.get(0).contains("-") && operands.get(0).length() == 1) {
                return;
            }
        }
        // After a result, the displayed value with its commas stripped becomes the only operand,
        // so showing 1,234 and then pressing + continues as 1234+.
        if (resultShown) {
            String result = removeCommas(resultView.getText().toString());
            currentInput = new StringBuilder(result);
            operands.clear();
            operators.clear();
            operands.add(result);
            startNewInput = true;
            resultShown = false;
        }
        RKAnimationButton btn = (RKAnimationButton) view;
        // Equal counts mean the last key was an operator, so a second operator replaces it:
        // pressing 3, + and then × gives 3×, never two operators in a row.
        if (operands.size() > 0 && operands.size() == operators.size()) {
            operators.set(operators.size() - 1, btn.getText().toString());
        } else {
            operators.add(btn.getText().toString());
        }
        startNewInput = true;
        percentActive = false;
        // Emptying the buffer lets the next digit start a new operand.
        currentInput = new StringBuilder("");
        refreshDisplay();
    }

    //退格按钮点击事件
    private void onBackspace(View view) {
        // More operands than operators means the expression ends in a number; otherwise it ends in
        // an operator or is empty.
        if (operands.size() > operators.size()) {
            //最后一个数字
            if (operands.size() > 0) {
                String lastNum = operands.get(operands.size() - 1);
                //数字大于1时
                if (lastNum.length() > 1) {
                    lastNum = lastNum.substring(0, lastNum.length() - 1);
                    currentInput = new StringBuilder(lastNum);
                    operands.set(operands.size() - 1, currentInput.toString());
                } else {
                    operands.remove(operands.size() - 1);
                    startNewInput = true;
                    currentInput = new StringBuilder("");
                }
            }
        } else {
            // Removing a trailing operator makes the previous operand editable again by copying it
            // into the emptied buffer: after 12+ and a backspace, typing 3 gives 123.
            if (operators.size() > 0) {
                operators.remove(operators.size() - 1);
                startNewInput = false;
                if (operands.size() > 0) {
                    currentInput.append(operands.get(operands.size() - 1));
                }
            }
        }
        // Any backspace ends the percent lock, so digits are accepted again.
        if (percentActive) {
            percentActive = false;
        }
        refreshDisplay();
    }

    //百分比点击事件
    private void onPercentClick() {
        // Allows one percent sign per operand, none after a result, and only while an operand is
        // being typed: 50 then % stores 50%, which percentToValue later reads as 0.5.
        if (percentActive) {
            return;
        }
        if (resultShown) {
            return;
        }
        if (!startNewInput) {
            currentInput.append("%");
            operands.set(operands.size() - 1, currentInput.toString());
            percentActive = true;
        }
        refreshDisplay();
    }

    //刷新计算表达式
    private void refreshDisplay() {
        // Joins each formatted operand with the operator after it and records each operator's
        // character index; operands 1234 and 5 with + give 1,234+5, with the + at index 5.
        StringBuilder stringBuilder = new StringBuilder();
        List<Integer> colorPositions = new ArrayList<>();
        int currentLength = 0; // 记录当前已添加的字符长度
        // 逐一拼接字符串并记录需要上色的位置
        for (int i = 0; i < operands.size(); i++) {
            // 格式化数字
            String formattedOperand = formatNumber(operands.get(i));
            stringBuilder.append(formattedOperand);
            currentLength += formattedOperand.length(); // 更新长度

            // 如果当前运算符存在，则记录需要上色的位置
            if (operators.size() > i) {
                colorPositions.add(currentLength); // 运算符所在位置
                stringBuilder.append(operators.get(i));
                currentLength++; // 运算符占一个字符长度
            }
        }
        // 创建一个SpannableString并设置颜色
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // Each recorded index gets a one-character span in this fixed color.
        int color = Color.parseColor("#ff00c649"); // 设置颜色值
        for (int position : colorPositions) {
            spannableString.setSpan(new ForegroundColorSpan(color), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 将SpannableString设置到textView中
        operationView.setText(spannableString);
    }

    /**
     * 去除结尾的.00
     */
    private String trimTrailingZeros(String result) {
        if (result.contains(".00")) {
            result = result.substring(0, result.length() - 3);
        } else if (result.contains(".0")) {
            result = result.substring(0, result.length() - 2);
        } else if (result.contains(".")) {
            if (result.lastIndexOf("0") == (result.length() - 1)) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }


    /**
     * 移除运算式里的逗号
     */
    private String removeCommas(String result) {
        // Strips every comma only when one appears after the first character, which covers any
        // grouped number the result line shows.
        if (result.indexOf(",") > 0) {
            result = result.replaceAll(",", "");
        }
        return result;
    }


    private String formatNumber(String result) {
        result = addThousandSeparators(result);
        return result;
    }

    /**
     * Turns a trailing-percent operand into its hundredth with float division, so 50% becomes 0.5;
     * other strings pass through unchanged, and the value stays text for Double.parseDouble.
     */
    private String percentToValue(String result) {
        if (result.contains("%")) {
            result = result.substring(0, result.length() - 1);
            result = Float.parseFloat(result) / 100 + "";
        }
        return result;
    }



    // 计算结果
    private void calculateResult() {
        double result;
        // An expression that is only a minus sign shows -0 and returns before resultShown is set.
        if (operands.size()==1&& operands.get(0).equals("-")){
            resultView.setText("-0");
            return;
        }
        percentActive = false;
        if (operands.size() > 0) {
            // Evaluation starts from the first operand; j walks the operator list, and operand j+1
            // is the right-hand side of operator j.
            result = Double.parseDouble(percentToValue(operands.get(0)));
            String operator;
            //先乘除后加减
            if (operators.size() > 0) {
                // 循环计算
                int j = 0;
                do {
                    operator = operators.get(j);
                    // Handles three cases per operator: multiply or divide applies directly to the
                    // running result; plus or minus followed by multiply or divide first folds
                    // that whole run into tmpResult; any other plus or minus applies directly. A
                    // missing right operand leaves the result unchanged, so 5+ gives 5.
                    if (operator.equals("×") || operator.equals("÷")) {
                        //j右边的数字
                        if (j + 1 < operands.size()) {
                            result = applyOperator(result, operator,
                                    Double.parseDouble(percentToValue(operands.get(j + 1))));
                        }
                    } else if (j != operators.size() - 1 && (operators.get(j + 1).equals("×") ||
                            operators.get(j + 1).equals("÷"))) {
                        // 先算后面连续的乘除
                        int k = j + 1;
                        // For 2+3×4-1 at the +, tmpResult starts at 3 and becomes 12 when the loop
                        // stops at the -, so the result becomes 14; j then lands on the -, which
                        // gives 13.
                        double tmpResult = Double.parseDouble(percentToValue(operands.get(k)));
                        while (operators.get(k).equals("×") || operators.get(k).equals("÷")) {
                            //后一个数字
                            if (k + 1 < operands.size()) {
                                tmpResult = applyOperator(tmpResult,
                                        operators.get(k),
                                        Double.parseDouble(percentToValue(operands.get(k + 1))));
                            }
                            k++;
                            // Stops when the run reaches the last operator, so operators.get(k) is
                            // never read past the end.
                            if (k == operators.size()) {
                                break;
                            }
                        }
                        result = applyOperator(result, operator, tmpResult);
                        // Setting j to k-1 lets the j++ below land on the first operator after the
                        // run, which has not yet been applied.
                        j = k - 1;
                    } else {
                        if (j < operands.size() - 1) {
                            result = applyOperator(result, operator, Double.parseDouble(percentToValue(operands.get(j + 1))));
                        }
                    }
                    j++;
                } while (j != operators.size());
            }
            String resultStr ;
            // Values above this fixed threshold use scientific notation with up to seven fraction
            // digits; all other values are rounded to two decimals with a point, so 2.5 becomes
            // 2.50.
            if (result > 9.9999997952E10){
                resultStr = new DecimalFormat("#.#######E0").format(result);
            }else {
                resultStr = String.format(Locale.CHINA, "%.2f", result);
            }

            // Division by zero and overflow give infinity or NaN, which show an out-of-range
            // message; in that case resultShown stays false.
            if (Double.isInfinite(result) || Double.isNaN(result)) {
                resultView.setText("超出范围");
                return;
            } else {
                // Trims the two-decimal text: 12.00 becomes 12, 12.50 becomes 12.5, and 12.34 is
                // kept as it is.
                if (resultStr.contains("E")) {
                    // 科学计数法保持原样
                } else if (resultStr.contains(".00")) {
                    resultStr = resultStr.substring(0, resultStr.length() - 3);
                } else {
                    if (resultStr.lastIndexOf("0") == (resultStr.length() - 1)) {
                        resultStr = resultStr.substring(0, resultStr.length() - 1);
                    }
                }
                // Scientific strings are not grouped; all other values get thousands separators,
                // so 1234567.5 becomes 1,234,567.5.
                if (!resultStr.contains("E")) {
                    resultStr = formatNumber(resultStr);
                }
                resultView.setText(resultStr);
            }
        } else {
            resultView.setText("0");
        }
        // After this, the next digit starts over and the next operator continues from this result.
        resultShown = true;
    }

    /**
    * 格式化
     **/
    public String addThousandSeparators(String text) {
        // Groups the integer part in threes from the right, then adds back the part from the first
        // point onward and the sign; null or empty input gives an empty string. For -1234.5: the
        // decimal part is .5, the sign is removed, 1234 reversed is 4321, grouped as 432,1 and
        // reversed to 1,234, giving -1,234.5.
        String value = text;
        String result = "";
        // 验证输入
        if (value == null) {
            value = "";
        }
        String decimalPart="";
        if (value.contains(".")){
            // 获取整数部分和小数部分
            decimalPart= value.substring(value.indexOf("."), value.length());
            value = value.substring(0, value.indexOf("."));
        }
        boolean isNegative = false;
        // A minus anywhere marks the value negative and its first character is dropped, so the
        // sign is expected at the front.
        if (value.contains("-")){
            isNegative = true;
            value = value.substring(1);
        }
        value = new StringBuilder(value).reverse().toString();
        // Each pass copies the next three reversed digits plus a comma; the pass with fewer than
        // three left copies them and stops, and a length that is a multiple of three leaves a
        // trailing comma, which is removed below.
        for (int i = 0; i < value.length(); i++) {
            int start = i * 3;
            int end = start + 3;
            if (end > value.length()) {
                result += value.substring(start, value.length());
                break;
            }
            result += value.substring(start, end) + ",";
        }
        // 删除最后一个逗号
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }

        // 重新反转字符串
        result = new StringBuilder(result).reverse().toString();
        result = result + decimalPart;

        if (isNegative){
            result = "-" + result;
        }
        // 返回格式化后的字符串
        return result;
    }


    private double applyOperator(double num1, String operator, double num2) {
        double result = 0.0;
        // Any operator other than the four symbols yields 0.0; division by zero follows double
        // rules and gives infinity or NaN.
        switch (operator) {
            case "+":
                result = num1 + num2;
                break;
            case "-":
                result = num1 - num2;
                break;
            case "×":
                result = num1 * num2;
                break;
            case "÷":
                result = num1 / num2;
                break;
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // onInterceptTouchEvent is called for every event before normal dispatch, and its return
        // value is ignored.
        onInterceptTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public TextView getShowOpContentEditText() {
        return operationView;
    }
}
