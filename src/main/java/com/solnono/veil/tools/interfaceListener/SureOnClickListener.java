/*
 * Country code and phone number arrive as two separate strings.
 */
package com.solnono.veil.tools.interfaceListener;

/*
 * @描述  短信验证码发送成功后，接收的的接口
 * */
public interface SureOnClickListener {
    void upData(String countryCode, String phoneNumber);
}
