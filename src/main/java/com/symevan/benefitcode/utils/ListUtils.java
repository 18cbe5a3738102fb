/*
 * Converts MyConnecttionInfo result entries into FourTextViewAdapterInfo rows. Each row's four
 * text fields are filled from the name, mobile number, terminal and registration date, using
 * StringUnit helpers and the two formatters below.
 */
package com.symevan.benefitcode.utils;

import com.symevan.benefitcode.model.FourTextViewAdapterInfo;
import com.symevan.benefitcode.model.MyConnecttionInfo;

import java.util.LinkedList;
import java.util.List;

public class ListUtils {
    public static LinkedList<FourTextViewAdapterInfo> changeToList(List<MyConnecttionInfo.DataBean.ResultBeanBean.ResultBean> linkedList){
        LinkedList<FourTextViewAdapterInfo> list=new LinkedList<>();
        // A null or empty input returns null rather than an empty list.
        if(linkedList!=null&&linkedList.size()>0){
            //数据处理显示
            for(int i=0;i<linkedList.size();i++){
                MyConnecttionInfo.DataBean.ResultBeanBean.ResultBean resultBean=linkedList.get(i);
                FourTextViewAdapterInfo fourTextViewAdapterInfo=new FourTextViewAdapterInfo();
                // The text "好友" is appended to the relation value.
                fourTextViewAdapterInfo.setRelationship(resultBean.getRelation()+"好友");//关系
                fourTextViewAdapterInfo.setMoney(resultBean.getHisTotalAmount());//金额
                String nameMsg=resultBean.getName();
                fourTextViewAdapterInfo.setLeft_top_info(nameString(nameMsg));//实名
                fourTextViewAdapterInfo.setLeft_bottom_info(StringUnit.phoneJiaMi(resultBean.getMobileNo()));//手机号
                fourTextViewAdapterInfo.setRight_top_info(TermIdstring(resultBean.getTermId()));//绑定终端
                fourTextViewAdapterInfo.setRight_bottom_info(StringUnit.timeToShow(resultBean.getRegDate()));//注册时间
                fourTextViewAdapterInfo.setTermId(StringUnit.checknull(resultBean.getTermId()));//终端号
                list.add(fourTextViewAdapterInfo);
            }
        }else{
            list=null;
        }
        return list;
    }
    public  static String  TermIdstring(String TermId){
        String TermId_str="未绑定终端";
        // Only a terminal number longer than four characters is shown: "12345678" gives
        // "终端尾号5678", while a null, empty or four-character value gives "未绑定终端".
        if(!(TermId==null|| "".equals(TermId)) &&TermId.length()>4){
            TermId_str="终端尾号"+ TermId.substring(TermId.length()-4);
        }
        return  TermId_str;
    }
    public static  String  nameString(String name){
        String str_name=name;
        // A null or empty name, or one for which StringUnit.realNameJiaMi returns null, becomes
        // "未实名用户"; otherwise that method's result is used.
        if(str_name!=null&&!"".equals(str_name)){
            if(StringUnit.realNameJiaMi(str_name)!=null){
                str_name=StringUnit.realNameJiaMi(str_name);
            }else{
                str_name="未实名用户";
            }
        }else{
            str_name="未实名用户";
        }
        return  str_name;
    }
}
