/*
 * Collects the fields of a payment request and turns them into an HTML page that posts them to a
 * URL. getPostData gathers the request fields into a name-to-value map. Each pair can be passed to
 * appendData to make an escaped hidden input, and the joined inputs go with the target URL to
 * getHiddenPostTemplate, which wraps them in a form that submits itself. The url field is not part
 * of the map and is not read by getHiddenPostTemplate, which takes its target as an argument.
 */
package com.gd.pegasus.api.responseitem;

import android.text.TextUtils;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Octo3PaymentItem implements Serializable {
    /**
     * Read and written only through its accessors; getPostData does not add it and
     * getHiddenPostTemplate does not use it.
     */
    private String url;

    private String version;

    private String action;

    private String merch_id;

    private String merch_order_id;

    private String merch_txn_id;

    private String term_id;

    private String access_id;

    private String pay_type;

    private String currency;
    private String amount;

    private String return_url;

    private String locale;

    private String bill_to_city;
    private String bill_to_country_code;
    private String bill_to_street;
    private String bill_to_email_address;
    private String bill_to_first_name;
    private String bill_to_last_name;

    private String pay_item;

    private String remark;

    /**
     * These two start as empty strings while every other field starts null, so when unset
     * getPostData gives them an empty value instead of null.
     */
    private String card_num_prefix = "";
    private String march_data = "";

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getMerch_id()
    {
        return merch_id;
    }

    public void setMerch_id(String merch_id)
    {
        this.merch_id = merch_id;
    }

    public String getMerch_order_id()
    {
        return merch_order_id;
    }

    public void setMerch_order_id(String merch_order_id)
    {
        this.merch_order_id = merch_order_id;
    }

    public String getMerch_txn_id()
    {
        return merch_txn_id;
    }

    public void setMerch_txn_id(String merch_txn_id)
    {
        this.merch_txn_id = merch_txn_id;
    }

    public String getTerm_id()
    {
        return term_id;
    }

    public void setTerm_id(String term_id)
    {
        this.term_id = term_id;
    }

    public String getAccess_id()
    {
        return access_id;
    }

    public void setAccess_id(String access_id)
    {
        this.access_id = access_id;
    }

    public String getPay_type()
    {
        return pay_type;
    }

    public void setPay_type(String pay_type)
    {
        this.pay_type = pay_type;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public String getReturn_url()
    {
        return return_url;
    }

    public void setReturn_url(String return_url)
    {
        this.return_url = return_url;
    }

    public String getLocale()
    {
        return locale;
    }

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    public String getBill_to_city()
    {
        return bill_to_city;
    }

    public void setBill_to_city(String bill_to_city)
    {
        this.bill_to_city = bill_to_city;
    }

    public String getBill_to_country_code()
    {
        return bill_to_country_code;
    }

    public void setBill_to_country_code(String bill_to_country_code)
    {
        this.bill_to_country_code = bill_to_country_code;
    }

    public String getBill_to_street()
    {
        return bill_to_street;
    }

    public void setBill_to_street(String bill_to_street)
    {
        this.bill_to_street = bill_to_street;
    }

    public String getBill_to_email_address()
    {
        return bill_to_email_address;
    }

    public void setBill_to_email_address(String bill_to_email_address)
    {
        this.bill_to_email_address = bill_to_email_address;
    }

    public String getBill_to_first_name()
    {
        return bill_to_first_name;
    }

    public void setBill_to_first_name(String bill_to_first_name)
    {
        this.bill_to_first_name = bill_to_first_name;
    }

    public String getBill_to_last_name()
    {
        return bill_to_last_name;
    }

    public void setBill_to_last_name(String bill_to_last_name)
    {
        this.bill_to_last_name = bill_to_last_name;
    }

    public String getPay_item()
    {
        return pay_item;
    }

    public void setPay_item(String pay_item)
    {
        this.pay_item = pay_item;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getCard_num_prefix()
    {
        return card_num_prefix;
    }

    public void setCard_num_prefix(String card_num_prefix)
    {
        this.card_num_prefix = card_num_prefix;
    }

    public String getMarch_data()
    {
        return march_data;
    }

    public void setMarch_data(String march_data)
    {
        this.march_data = march_data;
    }

    private String getURLEncodeString(String data)
    {
        try
        {
            return URLEncoder.encode(data, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return data;
        }
    }

    /**
     * Returns a new HashMap on each call, so its iteration order does not follow the order of the
     * put calls. Unset fields appear with null values instead of being left out. The keys are the
     * field names exactly as written here, underscores included.
     */
    public Map<String, String> getPostData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", version);
        map.put("action", action);
        map.put("merch_id", merch_id);
        map.put("merch_order_id", merch_order_id);
        map.put("merch_txn_id", merch_txn_id);
        map.put("term_id", term_id);
        map.put("access_id", access_id);
        map.put("pay_type", pay_type);
        map.put("currency", currency);
        map.put("amount", amount);
        map.put("return_url", return_url);
        map.put("locale", locale);
        map.put("bill_to_city", bill_to_city);
        map.put("bill_to_country_code", bill_to_country_code);
        map.put("bill_to_street", bill_to_street);
        map.put("bill_to_email_address", bill_to_email_address);
        map.put("bill_to_first_name", bill_to_first_name);
        map.put("bill_to_last_name", bill_to_last_name);
        map.put("pay_item", pay_item);
        map.put("remark", remark);
        map.put("card_num_prefix", card_num_prefix);
        map.put("march_data", march_data);
        // The map is filled from the current field values, so setter calls made after this returns
        // do not reach a map already handed out.
        return map;
    }

    // HTML page that posts the given form fields to url as soon as it loads
    public String getHiddenPostTemplate(String url, String postData)
    {
        // Only url is escaped. postData is inserted verbatim, so it must already be markup such as
        // appendData's output, and a null url is written as the text null. With no enctype, the
        // browser sends the form as application/x-www-form-urlencoded and encodes the values
        // itself, so values should be passed in raw, not pre-encoded.
        String template = "<html><head><meta charset=\"UTF-8\">"
                + "<title>octo3 payment sample</title></head><body>"
                + "<form id=\"hidden-form\" action=\"" + htmlAttribute(url) + "\" method=\"post\">"
                + postData
                + "</form>"
                + "<script type=\"text/javascript\">(function () {"
                + "var form = document.getElementById(\"hidden-form\");"
                + "form.submit();})();</script></body></html>";
        return template;

    }

    /**
     * Key and value are both HTML-escaped, so a value such as a"b&c is written as a&quot;b&amp;c
     * and cannot close the attribute early.
     */
    public String appendData(String key, String data)
    {
        // htmlAttribute returns null for null input, and string concatenation then writes the word
        // null as the name or value, so both arguments should be non-null.
        String template = "<input type=\"hidden\" name=\"" + htmlAttribute(key) + "\" value=\"" + htmlAttribute(data) + "\">";
        return template;
    }

    /**
     * TextUtils.htmlEncode replaces <, >, &, ' and " with entities, so the value cannot end the
     * quoted attribute or open a tag. Null is passed through instead of being encoded.
     */
    private static String htmlAttribute(String value)
    {
        return value == null ? null : TextUtils.htmlEncode(value);
    }



}
