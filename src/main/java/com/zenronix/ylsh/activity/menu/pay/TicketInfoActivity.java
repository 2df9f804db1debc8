/*
 * Shows the payment vouchers of one order. onCreate reads an OrderMessMobileVo from the TICKET
 * extra, then setupTickets sets the title, goods name and validity. It then adds one table row per
 * voucher, with a QR code of its ticket code and the code split into groups of four. Tapping the
 * bill area opens the bill detail with request code 0, and a result of 200 for that code closes
 * this screen too.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.qrcode.encoding.QrCodeEncoder;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.bean.entity.PayCertificateMobileVo;

import java.util.List;

public class TicketInfoActivity extends BaseActivity
{
    //...规定START
    
    //...布局控件START
    
    //...票据信息
    private LinearLayout       billLayout;
    //...票列表
    private TableLayout        ticketTable;
    //...商户名称
    private TextView           goodsNameView;
    //...有效期
    private TextView           validTimeView;
    
    //=====其他类属性=====
    
    OrderMessMobileVo                orderMobileVo;
    
    //...规定END
    
    //...自定义START
    
    //=====自定义方法=====
    
    /**
     * 初始化票据列表信息
     */
    public void setupTickets()
    {
        //...点击查看票据详情
        billLayout = (LinearLayout) this.findViewById(R.id.my_bill_layout);
        // The listener keeps this activity and reads orderMobileVo only when the bill area is
        // tapped.
        billLayout.setOnClickListener(new TicketInfoClickListener(this));
        
        //...标题设置常量
        ((TextView) findViewById(R.id.tv_new_header_title)).setText("支付券");
        
        goodsNameView = (TextView) findViewById(R.id.search_ticket_mercIdString);
        validTimeView = (TextView) findViewById(R.id.search_ticket_validTime);
        
        // Falls back to the merchant id text plus 点餐 when the goods name is null or empty, so an
        // id string M01 shows M01点餐.
        String mercIdString = orderMobileVo.getGoodName() == null || orderMobileVo.getGoodName().length() == 0 ?
                orderMobileVo.getMercIdString() + "点餐" : orderMobileVo.getGoodName();  //..若商品名为空,则用商户加"点餐"代替
        goodsNameView.setText(mercIdString);
        validTimeView.setText("有效期至:" + orderMobileVo.getValidTime());
        
        //...遍历票,每张票生成一个二维码
        ticketTable = (TableLayout) findViewById(R.id.search_ticket_codes);
        
        //动态显示支付券
        PayCertificateMobileVo ticket = null;
        List<PayCertificateMobileVo> list = orderMobileVo.getCertificateMobileVos();
        // Counts from 1 so i doubles as the voucher number in the label; the voucher itself is
        // read at i - 1.
        for (int i = 1; i <= list.size(); i++)
        {
            ticket = list.get(i - 1);
            TableRow row = new TableRow(this);
            
            View ticketView = LayoutInflater.from(this).inflate(
                    R.layout.layout_certification_item, null);
            
            // 生成二维码
            ImageView iamgQr = (ImageView) ticketView.findViewById(R.id.ticket_image);
            
            String ticketCode = ticket.getTicket_code();
            // A voucher with no code gets no QR image and keeps the layout's default alias text.
            if (ticketCode != null)
            try
            {
                // The QR side is three fifths of the screen width in integer steps: a 1080 px
                // display gives 1080 / 5 * 3 = 648.
                iamgQr.setImageBitmap(QrCodeEncoder.createQrCode(ticketCode, ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 5 * 3));
            }
            catch (WriterException e)
            {
                // An encoding failure is only logged; the row is still added, without an image.
                e.printStackTrace();
            }
            
            TextView certAlias = (TextView) ticketView
                    .findViewById(R.id.tv_certification_item_cert_alias);
            TextView certId = (TextView) ticketView.findViewById(R.id.tv_certification_item_cert_id);
            if (ticket.getTicket_code() != null)
            {
                // Inserts a space after each run of four word characters unless it ends the
                // string: ABCDEFGHIJ becomes ABCD EFGH IJ, and ABCDEFGH becomes ABCD EFGH with no
                // trailing space.
                certAlias.setText(ticket.getTicket_code().replaceAll("\\w{4}(?!$)", "$0 "));
            }
            certId.setText("支付券" + i + ":");
            
            row.addView(ticketView);
            ticketTable.addView(row);
        }
    }
    
    //...自定义END
    
    //...其余方法START
    
    //=====其余方法=====
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 0 is the one TicketInfoClickListener uses; result 200 from the bill screen
        // closes this screen as well.
        if (requestCode == 0 && resultCode == 200)
        {
            this.finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        
        // Must run before setupTickets, which reads orderMobileVo throughout.
        orderMobileVo = (OrderMessMobileVo) this.getIntent().getExtras().get("TICKET");
        
        setupTickets();
    }
    
    public void topClick(View view)
    {
        int vId = view.getId();
        switch (vId)
        {
            // Only the header back button is handled; other ids fall to the empty default.
            case R.id.tv_new_header_back:
                finish();
                break;
            default:
        }
    }
}
