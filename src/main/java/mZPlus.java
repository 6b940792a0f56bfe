import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.netbeans.microedition.lcdui.SplashScreen;

public class mZPlus extends MIDlet implements CommandListener, Runnable {
    private boolean midletPaused = false;
    Display display;
    Displayable resumeScreen = null;
    Displayable currentDisplay;
    Alert sendingMessageAlert;
    Alert errorMessageAlert;
    
    RecordStore myRec;
    String SendBy="";
    String SelfMobileNo="";
    String PinNo="";
    String pUserID="";
    String pPassword="";
    
    int Confirm=0;
    static final String REC_STORE="DBZT";
    /**
     * The mZPlus constructor.
     */
    public mZPlus() {
    super();
        initialize();
        errorMessageAlert=new Alert("TopupDesk",null, null, AlertType.ERROR);
        errorMessageAlert.setTimeout(5000);
        
        try{
                //Default record will be activated for the first login
                openRecStore();
                if ( myRec.getNumRecords() == 0){
                byte[] Data = null;
                Data= "9999999999".getBytes();
                myRec.addRecord(Data,0,Data.length);
                Data= "2".getBytes();//1-SMS,2-GPRS
                myRec.addRecord(Data,0,Data.length);
                Data= " ".getBytes();
                myRec.addRecord(Data,0,Data.length);
                Data= " ".getBytes();//Pin No
                myRec.addRecord(Data,0,Data.length);
                Data= " ".getBytes();//UserID
                myRec.addRecord(Data,0,Data.length);
                Data= " ".getBytes();//Password
                myRec.addRecord(Data,0,Data.length);
                
                SendBy= new String(myRec.getRecord(2));
                SelfMobileNo= new String(myRec.getRecord(3));
                PinNo= new String(myRec.getRecord(4));
                pUserID= new String(myRec.getRecord(5)).trim();//trim extra
                pPassword= new String(myRec.getRecord(6)).trim();//trim extra
                }else{
                SendBy= new String(myRec.getRecord(2));
                SelfMobileNo= new String(myRec.getRecord(3));
                PinNo= new String(myRec.getRecord(4));
                pUserID= new String(myRec.getRecord(5)).trim();//trim extra
                pPassword= new String(myRec.getRecord(6)).trim();//trim extra
                }
               myRec.closeRecordStore();
            } catch (RecordStoreException rex){
                System.out.println("Catch In Opening the DB: " + rex.getMessage());
            }
    }
    
    public void openRecStore(){
        try{
            myRec=RecordStore.openRecordStore(REC_STORE,true);
        }catch(Exception e){
            
        }   
    }
    
    public void closeRecStore(){
        try{
            myRec.closeRecordStore();
        }catch(Exception e){
            
        }    
    }
    
    public void run(){ 
        //Send by SMS to the stored mobile no or by GPRS to the web service
        
        String address ="";
        try{               
            byte[] rMob = null ;
            openRecStore();
            rMob = myRec.getRecord(1);
            SendBy= new String(myRec.getRecord(2));
            SelfMobileNo= new String(myRec.getRecord(3));
            if (SendBy.equals("1")){
                  if (rMob.length < 10){
                    errorMessageAlert.setString(" Please Set Send To Mobile No.");
                    errorMessageAlert.setTimeout(1500);
                   getDisplay().setCurrent(errorMessageAlert);
                   closeRecStore();
                  return;    
                  }
                  address = "sms://" + new String(rMob);
            } else {
                if (currentDisplay != Login && SelfMobileNo.length() < 10){
                        errorMessageAlert.setString(" Please Set Self Mobile No.");
                        errorMessageAlert.setTimeout(1500);
                       getDisplay().setCurrent(errorMessageAlert);
                       closeRecStore();
                      return;    
                      }    
                 address="https://www.topup-service.example/mRechargeWS/Service.asmx";
            }
            closeRecStore(); 
        }catch(RecordStoreException rex){
         System.out.println("Error In Thread while reading rms: "  + rex.getMessage()); 
        }
         
         MessageConnection smsConn = null;
         TextMessage txtMessage = null;  
         String Url=null;
         String requestWS=null;
         String resString=null;
            try {
                if (SendBy.equals("1")){                            
                    smsConn = (MessageConnection) Connector.open(address);
                 txtMessage = (TextMessage) smsConn.newMessage("text");
                 txtMessage.setAddress(address);
                }
                String  SMSText=null;
                // For Login
                if (currentDisplay==Login){
                requestWS="sRequest=<MRREQ><REQTYPE>DOLOGIN</REQTYPE><USERID>" + txtUserID.getString() + "</USERID><PWD>"+txtPassword.getString()+ "</PWD></MRREQ>";
                Url=address +"/ValidateLogin";                                  
                } else if (currentDisplay==MobileRecharge){
                //for Mobile Reacharge
                String opCode=null;
                opCode = Operator.getString(Operator.getSelectedIndex());
                int indexOfSep=opCode.indexOf("-");
                opCode=opCode.substring(indexOfSep + 1).trim();                
                if (RechargeType.getSelectedIndex()==0){
               SMSText=opCode + " " + txtMobileNo.getString() + " " +  txtAmount.getString() + " " + txtSMSPwd.getString();//Topup                
               requestWS="sRequest=<MRREQ><REQTYPE>MRCH</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtSMSPwd.getString() + "</PWD><OPCODE>" + opCode + "</OPCODE><CMOBNO>"+ txtMobileNo.getString() +"</CMOBNO><AMT>" + txtAmount.getString()+ "</AMT><STV>" + 0 + "</STV></MRREQ>";
               }else{
               SMSText=opCode + " " + txtMobileNo.getString() + " " +  txtAmount.getString() + " " + txtSMSPwd.getString() + " S";//Scheme        
               requestWS="sRequest=<MRREQ><REQTYPE>MRCH</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtSMSPwd.getString() + "</PWD><OPCODE>" + opCode + "</OPCODE><CMOBNO>"+ txtMobileNo.getString() +"</CMOBNO><AMT>" + txtAmount.getString()+ "</AMT><STV>" + 1 + "</STV></MRREQ>";                
               }   
               Url=address +"/MobileRecharge"; 
                }else if (currentDisplay==DTHRecharge){            
                 //For DTH
                   String opCode=null;
                opCode = Operator1.getString(Operator1.getSelectedIndex());
                int indexOfSep=opCode.indexOf("-");                
                opCode=opCode.substring(indexOfSep + 1).trim();
              
                if (RechargeType1.getSelectedIndex()==0){
               SMSText=opCode + " " + txtCustomerID.getString() + " " +  txtAmount1.getString() + " " + txtSMSPwd1.getString();//Topup                
                 requestWS="sRequest=<MRREQ><REQTYPE>DRCH</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtSMSPwd1.getString() + "</PWD><OPCODE>" + opCode + "</OPCODE><CID>"+ txtCustomerID.getString() +"</CID><AMT>" + txtAmount1.getString()+ "</AMT><STV>" + 0 + "</STV></MRREQ>";               
               }else{
               SMSText=opCode + " " + txtCustomerID.getString() + " " +  txtAmount1.getString() + " " + txtSMSPwd1.getString() + " S";//Scheme        
                 requestWS="sRequest=<MRREQ><REQTYPE>DRCH</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtSMSPwd1.getString() + "</PWD><OPCODE>" + opCode + "</OPCODE><CID>"+ txtCustomerID.getString() +"</CID><AMT>" + txtAmount1.getString()+ "</AMT><STV>" + 1 + "</STV></MRREQ>";                
               }  
                  Url=address +"/DTHRecharge"; 
            }else if (currentDisplay==PostPaid){
                 //For Post Paid
                  String opCode=null;               
                opCode = Operator2.getString(Operator2.getSelectedIndex());                
                int indexOfSep=opCode.indexOf("-");
                opCode=opCode.substring(indexOfSep + 1).trim();  
                SMSText=opCode + " " + txtPPMobileNo.getString() + " " +  txtPPAmount.getString() + " " + txtPPSMSPwd.getString();
                requestWS="sRequest=<MRREQ><REQTYPE>PPB</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtPPSMSPwd.getString() + "</PWD><OPCODE>" + opCode + "</OPCODE><CMOBNO>"+ txtPPMobileNo.getString() +"</CMOBNO><AMT>" + txtPPAmount.getString()+ "</AMT></MRREQ>";                
                  Url=address +"/PostPaidBillPay"; 
            }else if (currentDisplay==LastRecharge){
              //For Last Recharge                  
                SMSText="LASTRECH " + txtLRSMSPin.getString();//LastRecharge SMS
                requestWS="sRequest=<MRREQ><REQTYPE>LASTRECH</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtLRSMSPin.getString()  + "</PWD></MRREQ>";               
                Url=address +"/GetLastRecharge"; 
            }else if (currentDisplay==TrnStatus){
                // For Trn Status
                SMSText="TRNST " + txtTrnNo.getString() + " " + txtTSSMSPin.getString();
                requestWS="sRequest=<MRREQ><REQTYPE>TRNST</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtTSSMSPin.getString()  + "</PWD><TRNNO>"+ txtTrnNo.getString() +"</TRNNO><CNO>"+ txtCustomerNo.getString()+ "</CNO></MRREQ>";
                Url=address +"/GetTransactionStatus"; 
            }else if (currentDisplay==MyBalance){
                // For My Balance 
                SMSText="BAL " + txtMBSMSPin.getString();
                 requestWS="sRequest=<MRREQ><REQTYPE>BAL</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtMBSMSPin.getString()  + "</PWD></MRREQ>";
                 Url=address +"/GetBalance"; 
            }else if (currentDisplay==ChangePin){
                 // For Change Pin                   
                SMSText="CHPIN " + txtCPSMSPin.getString();
                requestWS="sRequest=<MRREQ><REQTYPE>CHPIN</REQTYPE><UID>" + SelfMobileNo +"</UID><PWD>"+ txtCPSMSPin.getString()  + "</PWD></MRREQ>";
                Url=address +"/ChangeSMSPin"; 
            }
            
             
       /*if User confirms then send data Otherwise exit  without saving*/
             showConfirmation("Confirmation","Do you want to proceed?");  //Perform operation only when Yes is pressed                    
               do{
                System.out.println("Wait for user confirmation");
               }while(Confirm ==0);
               if(Confirm==2){
               //No Click -NO Confirmation
               Confirm=0;               
               if (smsConn != null) smsConn.close();
               return;
               }
             
             // Clear the filled form before sending the message
            if (currentDisplay==Login){
               txtUserID.setString("");
               txtPassword.setString("");
            } else if (currentDisplay==MobileRecharge){
               Operator.setSelectedIndex(0, true);
               RechargeType.setSelectedIndex(0, true);               
               txtMobileNo.setString("");
               txtAmount.setString("");
               txtSMSPwd.setString("");
            } else if (currentDisplay==DTHRecharge){
               Operator1.setSelectedIndex(0, true);
               RechargeType1.setSelectedIndex(0, true);
               txtCustomerID.setString("");
               txtAmount1.setString("");
               txtSMSPwd1.setString("");            
               
            } else if (currentDisplay==PostPaid){
               Operator2.setSelectedIndex(0, true);
               txtPPMobileNo.setString("");
               txtPPAmount.setString("");
               txtPPSMSPwd.setString("");
            } else if (currentDisplay==LastRecharge){   
               txtLRSMSPin.setString("");
            } else if (currentDisplay==TrnStatus){
               txtTrnNo.setString("");
               txtCustomerNo.setString("");
               txtTSSMSPin.setString("");
            } else if (currentDisplay==MyBalance){  
               txtMBSMSPin.setString("");
            } else if (currentDisplay==ChangePin){   
               txtCPSMSPin.setString("");
            }
         /********** Form Clearing Completed ***********/ 
            Confirm=0;
            if (SendBy.equals("1")){
            txtMessage.setPayloadText(SMSText);
            smsConn.send(txtMessage);  
           } else {                                
                    //Show progress information                 
                    sInfo.setText("Processing, Please Wait...");
                    getDisplay().setCurrent(frmInfo);
                    StringBuffer sb = new StringBuffer();                     
                                InputStream is = null;
                                OutputStream os =null;
                            HttpConnection c = null;                                  
                    try{   
                             long len = 0;
                             int ch = 0;
                               c = (HttpConnection)Connector.open(Url);
                               c.setRequestMethod(HttpConnection.POST);
                               c.setRequestProperty( "Content-Type","application/x-www-form-urlencoded" );
                               os=c.openOutputStream();                                
                               os.write(requestWS.getBytes());                                
                               os.flush();
                               os.close();
                               is = c.openInputStream();                             
                               len = c.getLength();       
                             if (len != -1) {
                               for(int i = 0; i < len; i++)
                               if((ch = is.read()) != -1) {
                                sb.append((char) ch);
                                }
                               } else {
                               while ((ch = is.read()) != -1) {                              
                               len = is.available();                              
                               sb.append((char) ch);
                          }                    
                        }                    
                      is.close();
                     c.close();
                  //Empty the fetch data
                   requestWS="";                
              }catch(Exception ex) {                                   
              // A failed request is told on the Message screen
              sb.append("Error In Request, " + ex.getMessage());
             } finally {
               try { if (os != null) os.close(); } catch (IOException e) { }
               try { if (is != null) is.close(); } catch (IOException e) { }
               try { if (c != null) c.close(); } catch (IOException e) { }
             }                      
                 
            String sMsg=null;
            try{                  
                    resString=sb.toString();  
                    resString=resString.toUpperCase();
                   closeAlert();  
                   if (resString.indexOf("MRRESP") < 0){
                     sInfo.setText(resString);
                     getDisplay().setCurrent(frmInfo);   
                   }else{  
                     //Get STCODE and STSMG                   
                    if(GetNodeValue(resString,"STCODE").equals("0")){ //Success
                       if (currentDisplay== Login){
                           //Welcome Balance
                           byte[] Data=null;
                           SelfMobileNo = GetNodeValue(resString,"MOBNO");
                           PinNo = GetNodeValue(resString,"SMSPWD");
                           openRecStore();
                           Data= SelfMobileNo.getBytes();
                           myRec.setRecord(3,Data,0,Data.length);
                           Data= PinNo.getBytes();
                           myRec.setRecord(4,Data,0,Data.length); 
                           closeRecStore();
                        
                           switchDisplayable(null, getList());
                           currentDisplay=list;
                            //This is a welcome message so getString              
                          sMsg="Welcome: " + GetNodeValue(resString,"FIRM") + "  \n  " +  "Balance: " + GetNodeValue(resString,"BAL") + "  ";
                           sInfo.setText(sMsg);
                           getDisplay().setCurrent(frmInfo);   
                      }else{
                        sMsg=GetNodeValue(resString,"STMSG");
                        sInfo.setText(sMsg);
                        getDisplay().setCurrent(frmInfo);                        
                      }
                         
                    }else{
                            sMsg=GetNodeValue(resString,"STMSG");                                                     
                            sInfo.setText(sMsg);
                            getDisplay().setCurrent(frmInfo);
                      }                     
                   
                 }
                }catch(Exception ex) {              
                 sInfo.setText("Invalid Response, Please check status");                 
                 getDisplay().setCurrent(frmInfo);    
                }
            }                               
           } catch(Throwable t) {                
                System.out.println("Send caught: " + t.getMessage());
           }
         if (smsConn != null){
             try {
                smsConn.close();  
               } catch (Exception e) {
               System.out.println("Closing connection caught: " + e.getMessage());
              }
            }       
    }
     protected void showConfirmation(String title, String text) {
    sendingMessageAlert =  new Alert(title, text, null, AlertType.CONFIRMATION);
    sendingMessageAlert.setTimeout(Alert.FOREVER);
    sendingMessageAlert.addCommand(new Command("Yes",Command.OK, 1));
    sendingMessageAlert.addCommand(new Command("No",Command.CANCEL, 1));
    sendingMessageAlert.setCommandListener(new CommandListener() {
        public void commandAction(Command c, Displayable d) {
               if(c.getLabel().equals("Yes")) {                
                 Confirm=1;
                 closeAlert();
               }
               if(c.getLabel().equals("No")) { 
                 Confirm=2;
                 closeAlert();                 
               }
           }
        });
        getDisplay().setCurrent(sendingMessageAlert,currentDisplay);
    } 
     private void closeAlert() {
    Display.getDisplay(this).setCurrent(currentDisplay);
    sendingMessageAlert = null;
    
    }

    /**
     * Initilizes the application.
     * The method is called from the constructor and before the <code>startMIDlet</code> method.
     */
    private void initialize() {
        getFrmInfo();
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {
        switchDisplayable(null, getSplashScreen());
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void resumeMIDlet() {
    }

    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     *
     * @param alert     the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }

//<editor-fold defaultstate="collapsed" desc=" Generated Fields ">//GEN-BEGIN:|fields|0|
    private Command exitCommand;
    private Command okCommand;
    private Form MobileRecharge;
    private TextField txtMobileNo;
    private TextField txtSMSPwd;
    private Spacer spacer1;
    private TextField txtAmount;
    private Spacer spacer;
    private ChoiceGroup Operator;
    private Spacer spacer4;
    private Spacer spacer6;
    private ChoiceGroup RechargeType;
    private SplashScreen splashScreen;
    private List list;
    private Form DTHRecharge;
    private TextField txtAmount1;
    private Spacer spacer3;
    private TextField txtSMSPwd1;
    private TextField txtCustomerID;
    private Spacer spacer2;
    private ChoiceGroup Operator1;
    private Spacer spacer5;
    private Spacer spacer10;
    private ChoiceGroup RechargeType1;
    private Form LastRecharge;
    private TextField txtLRSMSPin;
    private Form Settings;
    private TextField txtSendMobileNo;
    private Spacer spacer8;
    private Form MyBalance;
    private TextField txtMBSMSPin;
    private Form ChangePin;
    private TextField txtCPSMSPin;
    private Form TrnStatus;
    private Spacer spacer7;
    private TextField txtTrnNo;
    private TextField txtTSSMSPin;
    private Spacer spacer12;
    private StringItem stringItem;
    private Spacer spacer11;
    private TextField txtCustomerNo;
    private Form Login;
    private Spacer spacer13;
    private TextField txtUserID;
    private ChoiceGroup cgRemember;
    private TextField txtPassword;
    private ChoiceGroup cgGatewayType;
    private Spacer spacer15;
    private Form frmInfo;
    private StringItem sInfo;
    private Form PostPaid;
    private Spacer spacer14;
    private TextField txtPPMobileNo;
    private Spacer spacer16;
    private TextField txtPPAmount;
    private Spacer spacer9;
    private ChoiceGroup Operator2;
    private TextField txtPPSMSPwd;
    //</editor-fold>//GEN-END:|fields|0|

//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|0|
    /**
     * Returns an initiliazed instance of exitCommand component.
     *
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            // write pre-init user code here
            exitCommand = new Command("Exit", Command.EXIT, 1);
            // write post-init user code here
        }
        return exitCommand;
    }

    //</editor-fold>//GEN-END:|methods|0|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|1|
    /**
     * Returns an initiliazed instance of MobileRecharge component.
     *
     * @return the initialized component instance
     */
    public Form getMobileRecharge() {
        if (MobileRecharge == null) {
            // write pre-init user code here
            MobileRecharge = new Form("Mobile Recharge", new Item[] { getOperator(), getSpacer4(), getRechargeType(), getSpacer6(), getTxtMobileNo(), getSpacer(), getTxtAmount(), getSpacer1(), getTxtSMSPwd() });
            MobileRecharge.addCommand(getOkCommand());
            MobileRecharge.addCommand(getExitCommand());
            MobileRecharge.setCommandListener(this);
            // write post-init user code here
        }
        return MobileRecharge;
    }

    //</editor-fold>//GEN-END:|methods|1|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|2|
    /**
     * Returns an initiliazed instance of splashScreen component.
     *
     * @return the initialized component instance
     */
    public SplashScreen getSplashScreen() {
        if (splashScreen == null) {
            // write pre-init user code here
            splashScreen = new SplashScreen(getDisplay());
            splashScreen.setTitle("TopupDesk");
            splashScreen.setCommandListener(this);
            splashScreen.setImage(getSplScreen());
            splashScreen.setText("");
            splashScreen.setTimeout(1000);
            
            // write post-init user code here
        }
        return splashScreen;
    }

    //</editor-fold>//GEN-END:|methods|2|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|3|
    //</editor-fold>//GEN-END:|methods|3|
    //<editor-fold defaultstate="collapsed" desc=" Generated Fields ">//GEN-BEGIN:|fields|4|
    private Image SplScreen;
    private Image Bullet;
    //</editor-fold>//GEN-END:|fields|4|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|4|
    /**
     * Returns an initiliazed instance of SplScreen component.
     *
     * @return the initialized component instance
     */
    public Image getSplScreen() {
        if (SplScreen == null) {
            // write pre-init user code here
            try {
                SplScreen = Image.createImage("/SplashScreen.jpg");
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            // write post-init user code here
        }
        return SplScreen;
    }

    /**
     * Returns an initiliazed instance of Bullet component.
     *
     * @return the initialized component instance
     */
    public Image getBullet() {
        if (Bullet == null) {
            // write pre-init user code here
            try {
                Bullet = Image.createImage("/bullet.jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // write post-init user code here
        }
        return Bullet;
    }

    //</editor-fold>//GEN-END:|methods|4|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|5|
    /**
     * Returns an initiliazed instance of list component.
     *
     * @return the initialized component instance
     */
    public List getList() {
        if (list == null) {
            // write pre-init user code here
            list = new List("Menu", Choice.IMPLICIT);
            list.append("Mobile Recharge", getBullet());
            list.append("DTH Recharge", getBullet());
            list.append("Post Paid", getBullet());
            list.append("Last Recharge", getBullet());
            list.append("Get Trn Status", getBullet());
            list.append("My Balance", getBullet());
            list.append("Reset SMS PIN", getBullet());
            list.append("Settings", getBullet());
            list.addCommand(getExitCommand());
            list.setCommandListener(this);
            list.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false });
            // write post-init user code here
        }
        return list;
    }

    /**
     * Performs an action assigned to the selected list element in the list component.
     */
    public void listAction() {
        String __selectedString = getList().getString(getList().getSelectedIndex());
        if (__selectedString != null) {
            if (__selectedString.equals("Mobile Recharge")) {
                // write pre-action user code here
                switchDisplayable(null, getMobileRecharge());
                // write post-action user code here
                Operator.setSelectedIndex(0,true);
                RechargeType.setSelectedIndex(0,true);
                txtMobileNo.setString("");
                txtAmount.setString("");
                txtSMSPwd.setString("");
                currentDisplay=MobileRecharge;
            } else if (__selectedString.equals("DTH Recharge")) {
                // write pre-action user code here
                switchDisplayable(null, getDTHRecharge());
                // write post-action user code here
                Operator1.setSelectedIndex(0, true);
                txtCustomerID.setString("");
                txtAmount1.setString("");
                txtSMSPwd1.setString("");
                currentDisplay=DTHRecharge;                
            } else if (__selectedString.equals("Post Paid")) {
                // write pre-action user code here
                switchDisplayable(null, getPostPaid());
                // write post-action user code here
                Operator2.setSelectedIndex(0, true);
                txtPPMobileNo.setString("");
                txtPPAmount.setString("");
                txtPPSMSPwd.setString("");
                currentDisplay=PostPaid;      
            } else if (__selectedString.equals("Last Recharge")) {
                // write pre-action user code here
                switchDisplayable(null, getLastRecharge());
                // write post-action user code here
                currentDisplay=LastRecharge;    
            } else if (__selectedString.equals("Get Trn Status")) {
                // write pre-action user code here
                switchDisplayable(null, getTrnStatus());
                // write post-action user code here
                txtTrnNo.setString("");
                txtTSSMSPin.setString("");
                currentDisplay=TrnStatus;    
            } else if (__selectedString.equals("My Balance")) {
                // write pre-action user code here
                switchDisplayable(null, getMyBalance());
                // write post-action user code here
                txtMBSMSPin.setString("");
                currentDisplay=MyBalance;    
            } else if (__selectedString.equals("Reset SMS PIN")) {
                // write pre-action user code here
                switchDisplayable(null, getChangePin());
                // write post-action user code here
                txtCPSMSPin.setString("");
                currentDisplay=ChangePin;    
            } else if (__selectedString.equals("Settings")) {
                // write pre-action user code here
                switchDisplayable(null, getSettings());
                // write post-action user code here
                currentDisplay=Settings;   
                try{               
                openRecStore();
                txtSendMobileNo.setString(new String(myRec.getRecord(1)));
                closeRecStore();
                }catch(Throwable t) {
                  System.out.println("Send Mobile caught: ");
                } 
                
            }
        }//GEN-LINE:|7-action|2|7-postAction|
        // write post-action user code here
    }

    //</editor-fold>//GEN-END:|methods|5|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|6|
    /**
     * Returns an initiliazed instance of okCommand component.
     *
     * @return the initialized component instance
     */
    public Command getOkCommand() {
        if (okCommand == null) {
            // write pre-init user code here
            okCommand = new Command("Ok", Command.OK, 1);
            // write post-init user code here
        }
        return okCommand;
    }

    //</editor-fold>//GEN-END:|methods|6|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|7|
    /**
     * Returns an initiliazed instance of DTHRecharge component.
     *
     * @return the initialized component instance
     */
    public Form getDTHRecharge() {
        if (DTHRecharge == null) {
            // write pre-init user code here
            DTHRecharge = new Form("DTH Recharge", new Item[] { getOperator1(), getSpacer5(), getRechargeType1(), getSpacer10(), getTxtCustomerID(), getSpacer2(), getTxtAmount1(), getSpacer3(), getTxtSMSPwd1() });
            DTHRecharge.addCommand(getOkCommand());
            DTHRecharge.addCommand(getExitCommand());
            DTHRecharge.setCommandListener(this);
            // write post-init user code here
        }
        return DTHRecharge;
    }

    //</editor-fold>//GEN-END:|methods|7|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|8|
    /**
     * Returns an initiliazed instance of LastRecharge component.
     *
     * @return the initialized component instance
     */
    public Form getLastRecharge() {
        if (LastRecharge == null) {
            // write pre-init user code here
            LastRecharge = new Form("Last Recharge", new Item[] { getTxtLRSMSPin() });
            LastRecharge.addCommand(getOkCommand());
            LastRecharge.addCommand(getExitCommand());
            LastRecharge.setCommandListener(this);
            // write post-init user code here
        }
        return LastRecharge;
    }

    //</editor-fold>//GEN-END:|methods|8|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|9|
    /**
     * Returns an initiliazed instance of Settings component.
     *
     * @return the initialized component instance
     */
    public Form getSettings() {
        if (Settings == null) {
            // write pre-init user code here
            Settings = new Form("Settings", new Item[] { getTxtSendMobileNo(), getSpacer8() });
            Settings.addCommand(getOkCommand());
            Settings.addCommand(getExitCommand());
            Settings.setCommandListener(this);
            // write post-init user code here
        }
        return Settings;
    }

    //</editor-fold>//GEN-END:|methods|9|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|10|
    /**
     * Returns an initiliazed instance of txtMobileNo component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtMobileNo() {
        if (txtMobileNo == null) {
            // write pre-init user code here
            txtMobileNo = new TextField("Mobile No", null, 32, TextField.NUMERIC);
            txtMobileNo.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            // write post-init user code here
        }
        return txtMobileNo;
    }

    //</editor-fold>//GEN-END:|methods|10|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|11|
    /**
     * Returns an initiliazed instance of spacer component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer() {
        if (spacer == null) {
            // write pre-init user code here
            spacer = new Spacer(16, 5);
            // write post-init user code here
        }
        return spacer;
    }

    //</editor-fold>//GEN-END:|methods|11|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|12|
    /**
     * Returns an initiliazed instance of txtAmount component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtAmount() {
        if (txtAmount == null) {
            // write pre-init user code here
            txtAmount = new TextField("Amount", null, 32, TextField.NUMERIC);
            txtAmount.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            // write post-init user code here
        }
        return txtAmount;
    }

    //</editor-fold>//GEN-END:|methods|12|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|13|
    /**
     * Returns an initiliazed instance of spacer1 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer1() {
        if (spacer1 == null) {
            // write pre-init user code here
            spacer1 = new Spacer(16, 5);
            // write post-init user code here
        }
        return spacer1;
    }

    //</editor-fold>//GEN-END:|methods|13|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|14|
    /**
     * Returns an initiliazed instance of txtSMSPwd component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtSMSPwd() {
        if (txtSMSPwd == null) {
            // write pre-init user code here
            txtSMSPwd = new TextField("SMS Pin", null, 32, TextField.NUMERIC | TextField.PASSWORD);
            txtSMSPwd.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            // write post-init user code here
        }
        return txtSMSPwd;
    }

    //</editor-fold>//GEN-END:|methods|14|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|15|
    /**
     * Returns an initiliazed instance of txtCustomerID component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtCustomerID() {
        if (txtCustomerID == null) {
            // write pre-init user code here
            txtCustomerID = new TextField("Customer ID", null, 32, TextField.NUMERIC);
            txtCustomerID.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            txtCustomerID.setInitialInputMode("UCB_BASIC_LATIN");
            // write post-init user code here
        }
        return txtCustomerID;
    }

    //</editor-fold>//GEN-END:|methods|15|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|16|
    /**
     * Returns an initiliazed instance of spacer2 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer2() {
        if (spacer2 == null) {
            // write pre-init user code here
            spacer2 = new Spacer(16, 5);
            // write post-init user code here
        }
        return spacer2;
    }

    //</editor-fold>//GEN-END:|methods|16|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|17|
    /**
     * Returns an initiliazed instance of txtAmount1 component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtAmount1() {
        if (txtAmount1 == null) {
            // write pre-init user code here
            txtAmount1 = new TextField("Amount", null, 32, TextField.NUMERIC);
            // write post-init user code here
        }
        return txtAmount1;
    }

    //</editor-fold>//GEN-END:|methods|17|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|18|
    /**
     * Returns an initiliazed instance of spacer3 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer3() {
        if (spacer3 == null) {
            // write pre-init user code here
            spacer3 = new Spacer(16, 5);
            // write post-init user code here
        }
        return spacer3;
    }

    //</editor-fold>//GEN-END:|methods|18|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|19|
    /**
     * Returns an initiliazed instance of txtSMSPwd1 component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtSMSPwd1() {
        if (txtSMSPwd1 == null) {
            // write pre-init user code here
            txtSMSPwd1 = new TextField("SMS Pin", null, 32, TextField.NUMERIC | TextField.PASSWORD);
            txtSMSPwd1.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            // write post-init user code here
        }
        return txtSMSPwd1;
    }

    //</editor-fold>//GEN-END:|methods|19|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|20|
    /**
     * Returns an initiliazed instance of Operator component.
     *
     * @return the initialized component instance
     */
    public ChoiceGroup getOperator() {
        if (Operator == null) {
            // write pre-init user code here
            Operator = new ChoiceGroup("Operator", Choice.POPUP);
            Operator.append("SELECT", null);
            Operator.append("AIRTEL-A", null);
            Operator.append("BSNL-B", null);
            Operator.append("IDEA-I", null);
            Operator.append("VODAFONE-V", null);
            Operator.append("RELIANCE GSM-RG", null);
            Operator.append("RELIANCE CDMA-RC", null);
            Operator.append("TATA INDICOM-TI", null);
            Operator.append("TATA DOCOMO-TD", null);
            Operator.append("AIRCEL-AI", null);
            Operator.append("VIDEOCON-VI", null);
            Operator.append("UNINOR-U", null);
            Operator.append("VIRGIN GSM-VG", null);
            Operator.append("VIRGIN CDMA-VC", null);
            Operator.append("MTS-MT", null);
            Operator.append("LOOP-LP", null);
            Operator.append("S TEL-SL", null);
            Operator.append("RELIANCE SMART-RS", null);
            Operator.append("Jio-J", null);            
            Operator.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            Operator.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            Operator.setSelectedFlags(new boolean[] { false, false, false, false, false, false, false, false,false, false, false, false, false, false,false, false, false, false, false });
            // write post-init user code here
        }
        return Operator;
    }

    //</editor-fold>//GEN-END:|methods|20|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|21|
    /**
     * Returns an initiliazed instance of spacer4 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer4() {
        if (spacer4 == null) {
            // write pre-init user code here
            spacer4 = new Spacer(16, 5);
            // write post-init user code here
        }
        return spacer4;
    }

    //</editor-fold>//GEN-END:|methods|21|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|22|
    //</editor-fold>//GEN-END:|methods|22|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|23|
    /**
     * Returns an initiliazed instance of Operator1 component.
     *
     * @return the initialized component instance
     */
    public ChoiceGroup getOperator1() {
        if (Operator1 == null) {
            // write pre-init user code here
            Operator1 = new ChoiceGroup("Operator", Choice.POPUP);
            Operator1.append("SELECT", null);                    
            Operator1.append("AIRTEL DTH - AD", null);
            Operator1.append("BIG TV DTH-BD", null);
            Operator1.append("DISH TV - DT", null);
            Operator1.append("TATA SKY DTH-TS", null);
            Operator1.append("VIDEOCON DTH-VD", null);
            Operator1.append("SUN TV DTH-ST", null);
            Operator1.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false });
            // write post-init user code here
        }
        return Operator1;
    }

    //</editor-fold>//GEN-END:|methods|23|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|24|
    /**
     * Returns an initiliazed instance of spacer5 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer5() {
        if (spacer5 == null) {
            // write pre-init user code here
            spacer5 = new Spacer(16, 5);
            // write post-init user code here
        }
        return spacer5;
    }

    //</editor-fold>//GEN-END:|methods|24|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|25|
    /**
     * Returns an initiliazed instance of RechargeType component.
     *
     * @return the initialized component instance
     */
    public ChoiceGroup getRechargeType() {
        if (RechargeType == null) {
            // write pre-init user code here
            RechargeType = new ChoiceGroup("Recharge Type", Choice.POPUP);
            RechargeType.append("TOPUP", null);
            RechargeType.append("SCHEME", null);
            RechargeType.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            RechargeType.setSelectedFlags(new boolean[] { true, false });
            // write post-init user code here
        }
        return RechargeType;
    }

    //</editor-fold>//GEN-END:|methods|25|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|26|
    /**
     * Returns an initiliazed instance of spacer6 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer6() {
        if (spacer6 == null) {
            // write pre-init user code here
            spacer6 = new Spacer(16, 5);
            // write post-init user code here
        }
        return spacer6;
    }

    //</editor-fold>//GEN-END:|methods|26|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|27|
    /**
     * Returns an initiliazed instance of spacer10 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer10() {
        if (spacer10 == null) {
            // write pre-init user code here
            spacer10 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer10;
    }

    //</editor-fold>//GEN-END:|methods|27|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|28|
    /**
     * Returns an initiliazed instance of RechargeType1 component.
     *
     * @return the initialized component instance
     */
    public ChoiceGroup getRechargeType1() {
        if (RechargeType1 == null) {
            // write pre-init user code here
            RechargeType1 = new ChoiceGroup("Recharge Type", Choice.POPUP);
            RechargeType1.append("TOPUP", null);
            RechargeType1.append("SCHEME", null);
            RechargeType1.setSelectedFlags(new boolean[] { true, false });
            // write post-init user code here
        }
        return RechargeType1;
    }

    //</editor-fold>//GEN-END:|methods|28|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|29|
    /**
     * Returns an initiliazed instance of txtSendMobileNo component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtSendMobileNo() {
        if (txtSendMobileNo == null) {
            // write pre-init user code here
            txtSendMobileNo = new TextField("Send To Mobile No", null, 32, TextField.NUMERIC);
            // write post-init user code here
        }
        return txtSendMobileNo;
    }

    //</editor-fold>//GEN-END:|methods|29|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|30|
    /**
     * Returns an initiliazed instance of spacer8 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer8() {
        if (spacer8 == null) {
            // write pre-init user code here
            spacer8 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer8;
    }

    //</editor-fold>//GEN-END:|methods|30|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|31|
    /**
     * Returns an initiliazed instance of MyBalance component.
     *
     * @return the initialized component instance
     */
    public Form getMyBalance() {
        if (MyBalance == null) {
            // write pre-init user code here
            MyBalance = new Form("My Balance", new Item[] { getTxtMBSMSPin() });
            MyBalance.addCommand(getOkCommand());
            MyBalance.addCommand(getExitCommand());
            MyBalance.setCommandListener(this);
            // write post-init user code here
        }
        return MyBalance;
    }

    //</editor-fold>//GEN-END:|methods|31|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|32|
    /**
     * Returns an initiliazed instance of txtLRSMSPin component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtLRSMSPin() {
        if (txtLRSMSPin == null) {
            // write pre-init user code here
            txtLRSMSPin = new TextField("SMS Pin", null, 32, TextField.NUMERIC | TextField.PASSWORD);
            txtLRSMSPin.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            // write post-init user code here
        }
        return txtLRSMSPin;
    }

    //</editor-fold>//GEN-END:|methods|32|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|33|
    /**
     * Returns an initiliazed instance of txtMBSMSPin component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtMBSMSPin() {
        if (txtMBSMSPin == null) {
            // write pre-init user code here
            txtMBSMSPin = new TextField("SMS Pin", null, 32, TextField.NUMERIC | TextField.PASSWORD);
            txtMBSMSPin.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            // write post-init user code here
        }
        return txtMBSMSPin;
    }

    //</editor-fold>//GEN-END:|methods|33|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|34|
    /**
     * Returns an initiliazed instance of ChangePin component.
     *
     * @return the initialized component instance
     */
    public Form getChangePin() {
        if (ChangePin == null) {
            // write pre-init user code here
            ChangePin = new Form("Reset SMS Pin", new Item[] { getTxtCPSMSPin() });
            ChangePin.addCommand(getOkCommand());
            ChangePin.addCommand(getExitCommand());
            ChangePin.setCommandListener(this);
            // write post-init user code here
        }
        return ChangePin;
    }

    //</editor-fold>//GEN-END:|methods|34|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|35|
    /**
     * Returns an initiliazed instance of txtCPSMSPin component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtCPSMSPin() {
        if (txtCPSMSPin == null) {
            // write pre-init user code here
            txtCPSMSPin = new TextField("SMS PIN", null, 32, TextField.NUMERIC | TextField.PASSWORD);
            txtCPSMSPin.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            // write post-init user code here
        }
        return txtCPSMSPin;
    }

    //</editor-fold>//GEN-END:|methods|35|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|36|
    /**
     * Returns an initiliazed instance of TrnStatus component.
     *
     * @return the initialized component instance
     */
    public Form getTrnStatus() {
        if (TrnStatus == null) {
            // write pre-init user code here
            TrnStatus = new Form("Trn Status", new Item[] { getTxtTrnNo(), getSpacer7(), getStringItem(), getSpacer12(), getTxtCustomerNo(), getSpacer11(), getTxtTSSMSPin() });
            TrnStatus.addCommand(getOkCommand());
            TrnStatus.addCommand(getExitCommand());
            TrnStatus.setCommandListener(this);
            // write post-init user code here
        }
        return TrnStatus;
    }

    //</editor-fold>//GEN-END:|methods|36|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|37|
    /**
     * Returns an initiliazed instance of txtTrnNo component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtTrnNo() {
        if (txtTrnNo == null) {
            // write pre-init user code here
            txtTrnNo = new TextField("Transaction No.", null, 32, TextField.NUMERIC);
            // write post-init user code here
        }
        return txtTrnNo;
    }

    //</editor-fold>//GEN-END:|methods|37|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|38|
    /**
     * Returns an initiliazed instance of spacer7 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer7() {
        if (spacer7 == null) {
            // write pre-init user code here
            spacer7 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer7;
    }

    //</editor-fold>//GEN-END:|methods|38|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|39|
    /**
     * Returns an initiliazed instance of txtTSSMSPin component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtTSSMSPin() {
        if (txtTSSMSPin == null) {
            // write pre-init user code here
            txtTSSMSPin = new TextField("SMS Pin", null, 32, TextField.NUMERIC | TextField.PASSWORD);
            // write post-init user code here
        }
        return txtTSSMSPin;
    }

    //</editor-fold>//GEN-END:|methods|39|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|40|
    //</editor-fold>//GEN-END:|methods|40|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|41|
    //</editor-fold>//GEN-END:|methods|41|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|42|
    //</editor-fold>//GEN-END:|methods|42|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|43|
    //</editor-fold>//GEN-END:|methods|43|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|44|
    //</editor-fold>//GEN-END:|methods|44|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|45|
    //</editor-fold>//GEN-END:|methods|45|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|46|
    /**
     * Returns an initiliazed instance of spacer12 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer12() {
        if (spacer12 == null) {
            // write pre-init user code here
            spacer12 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer12;
    }

    //</editor-fold>//GEN-END:|methods|46|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|47|
    /**
     * Returns an initiliazed instance of stringItem component.
     *
     * @return the initialized component instance
     */
    public StringItem getStringItem() {
        if (stringItem == null) {
            // write pre-init user code here
            stringItem = new StringItem("", "OR", Item.PLAIN);
            stringItem.setLayout(Item.LAYOUT_BOTTOM | Item.LAYOUT_CENTER | Item.LAYOUT_TOP);
            // write post-init user code here
        }
        return stringItem;
    }

    //</editor-fold>//GEN-END:|methods|47|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|48|
    /**
     * Returns an initiliazed instance of spacer11 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer11() {
        if (spacer11 == null) {
            // write pre-init user code here
            spacer11 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer11;
    }

    //</editor-fold>//GEN-END:|methods|48|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|49|
    /**
     * Returns an initiliazed instance of txtCustomerNo component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtCustomerNo() {
        if (txtCustomerNo == null) {
            // write pre-init user code here
            txtCustomerNo = new TextField("Customer No", null, 32, TextField.NUMERIC);
            // write post-init user code here
        }
        return txtCustomerNo;
    }

    //</editor-fold>//GEN-END:|methods|49|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|50|
    /**
     * Returns an initiliazed instance of Login component.
     *
     * @return the initialized component instance
     */
    public Form getLogin() {
        if (Login == null) {
            // write pre-init user code here
            Login = new Form("Login", new Item[] { getCgGatewayType(), getSpacer13(), getTxtUserID(), getSpacer15(), getTxtPassword(), getCgRemember() });
            Login.addCommand(getOkCommand());
            Login.addCommand(getExitCommand());
            Login.setCommandListener(this);
            // write post-init user code here
        }
        return Login;
    }

    //</editor-fold>//GEN-END:|methods|50|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|51|
    /**
     * Returns an initiliazed instance of txtUserID component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtUserID() {
        if (txtUserID == null) {
            // write pre-init user code here
            txtUserID = new TextField("User ID", null, 32, TextField.ANY);
            // write post-init user code here
        }
        return txtUserID;
    }

    //</editor-fold>//GEN-END:|methods|51|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|52|
    /**
     * Returns an initiliazed instance of spacer13 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer13() {
        if (spacer13 == null) {
            // write pre-init user code here
            spacer13 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer13;
    }

    //</editor-fold>//GEN-END:|methods|52|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|53|
    /**
     * Returns an initiliazed instance of txtPassword component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtPassword() {
        if (txtPassword == null) {
            // write pre-init user code here
            txtPassword = new TextField("Password", null, 32, TextField.PASSWORD);
            // write post-init user code here
        }
        return txtPassword;
    }

    //</editor-fold>//GEN-END:|methods|53|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|54|
    /**
     * Returns an initiliazed instance of cgGatewayType component.
     *
     * @return the initialized component instance
     */
    public ChoiceGroup getCgGatewayType() {
        if (cgGatewayType == null) {
            // write pre-init user code here
            cgGatewayType = new ChoiceGroup("Gateway", Choice.EXCLUSIVE);
            cgGatewayType.append(" SMS", null);
            cgGatewayType.append(" GPRS", null);
            cgGatewayType.setSelectedFlags(new boolean[] { false, true });
            // write post-init user code here
        }
        return cgGatewayType;
    }

    //</editor-fold>//GEN-END:|methods|54|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|55|
    /**
     * Returns an initiliazed instance of spacer15 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer15() {
        if (spacer15 == null) {
            // write pre-init user code here
            spacer15 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer15;
    }

    //</editor-fold>//GEN-END:|methods|55|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|56|
    /**
     * Returns an initiliazed instance of cgRemember component.
     *
     * @return the initialized component instance
     */
    public ChoiceGroup getCgRemember() {
        if (cgRemember == null) {
            // write pre-init user code here
            cgRemember = new ChoiceGroup("", Choice.MULTIPLE);
            cgRemember.append(" Remeber Me", null);
            cgRemember.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            cgRemember.setSelectedFlags(new boolean[] { false });
            // write post-init user code here
        }
        return cgRemember;
    }

    //</editor-fold>//GEN-END:|methods|56|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|57|
    /**
     * Returns an initiliazed instance of frmInfo component.
     *
     * @return the initialized component instance
     */
    public Form getFrmInfo() {
        if (frmInfo == null) {
            // write pre-init user code here
            frmInfo = new Form("Message", new Item[] { getSInfo() });
            frmInfo.addCommand(getOkCommand());
            frmInfo.setCommandListener(this);
            // write post-init user code here
        }
        return frmInfo;
    }

    //</editor-fold>//GEN-END:|methods|57|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|58|
    /**
     * Returns an initiliazed instance of sInfo component.
     *
     * @return the initialized component instance
     */
    public StringItem getSInfo() {
        if (sInfo == null) {
            // write pre-init user code here
            sInfo = new StringItem("", null, Item.PLAIN);
            sInfo.setLayout(Item.LAYOUT_DEFAULT );
            // write post-init user code here
        }
        return sInfo;
    }

    //</editor-fold>//GEN-END:|methods|58|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|59|
    /**
     * Returns an initiliazed instance of PostPaid component.
     *
     * @return the initialized component instance
     */
    public Form getPostPaid() {
        if (PostPaid == null) {
            // write pre-init user code here
            PostPaid = new Form("Post Paid", new Item[] { getOperator2(), getSpacer9(), getTxtPPMobileNo(), getSpacer14(), getTxtPPAmount(), getSpacer16(), getTxtPPSMSPwd() });
            PostPaid.addCommand(getOkCommand());
            PostPaid.addCommand(getExitCommand());
            PostPaid.setCommandListener(this);
            // write post-init user code here
        }
        return PostPaid;
    }

    //</editor-fold>//GEN-END:|methods|59|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|60|
    /**
     * Returns an initiliazed instance of Operator2 component.
     *
     * @return the initialized component instance
     */
    public ChoiceGroup getOperator2() {
        if (Operator2 == null) {
            // write pre-init user code here
            Operator2 = new ChoiceGroup("Operator", Choice.POPUP);
            Operator2.append("SELECT", null);
            Operator2.append("AIRTEL - AB", null);
            Operator2.append("BSNL - BB", null);
            Operator2.append("IDEA - IB", null);
            Operator2.append("VODAFONE - VB", null);
            Operator2.append("RELIANCE - RB", null);
            Operator2.append("TATA - TB", null);
            Operator2.setSelectedFlags(new boolean[] { false, false, false, false, false, false, false });
            // write post-init user code here
        }
        return Operator2;
    }

    //</editor-fold>//GEN-END:|methods|60|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|61|
    /**
     * Returns an initiliazed instance of spacer9 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer9() {
        if (spacer9 == null) {
            // write pre-init user code here
            spacer9 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer9;
    }

    //</editor-fold>//GEN-END:|methods|61|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|62|
    /**
     * Returns an initiliazed instance of txtPPMobileNo component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtPPMobileNo() {
        if (txtPPMobileNo == null) {
            // write pre-init user code here
            txtPPMobileNo = new TextField("Mobile No", null, 32, TextField.NUMERIC);
            // write post-init user code here
        }
        return txtPPMobileNo;
    }

    //</editor-fold>//GEN-END:|methods|62|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|63|
    /**
     * Returns an initiliazed instance of spacer14 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer14() {
        if (spacer14 == null) {
            // write pre-init user code here
            spacer14 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer14;
    }

    //</editor-fold>//GEN-END:|methods|63|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|64|
    /**
     * Returns an initiliazed instance of txtPPAmount component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtPPAmount() {
        if (txtPPAmount == null) {
            // write pre-init user code here
            txtPPAmount = new TextField("Amount", null, 32, TextField.NUMERIC);
            // write post-init user code here
        }
        return txtPPAmount;
    }

    //</editor-fold>//GEN-END:|methods|64|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|65|
    /**
     * Returns an initiliazed instance of spacer16 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer16() {
        if (spacer16 == null) {
            // write pre-init user code here
            spacer16 = new Spacer(16, 1);
            // write post-init user code here
        }
        return spacer16;
    }

    //</editor-fold>//GEN-END:|methods|65|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|66|
    /**
     * Returns an initiliazed instance of txtPPSMSPwd component.
     *
     * @return the initialized component instance
     */
    public TextField getTxtPPSMSPwd() {
        if (txtPPSMSPwd == null) {
            // write pre-init user code here
            txtPPSMSPwd = new TextField("SMS Pin", null, 32, TextField.NUMERIC | TextField.PASSWORD);
            // write post-init user code here
        }
        return txtPPSMSPwd;
    }

    //</editor-fold>//GEN-END:|methods|66|
    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|67|
    /**
     * Performs an action assigned to the Displayable - MobileDevice entry-point.
     * @param c the command event.
     * @param d the Displayable where the event occurred.
     */
    public void commandAction(Command c, Displayable d) {
    if (d==ChangePin){    
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            //Posting the data and clearing as well
            confirmAndSend();
        }        
    }else if (d==DTHRecharge){   
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            //Posting the data and clearing as well
            confirmAndSend();
        }        
    }else if (d==LastRecharge){
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            //Posting the data and clearing as well
            confirmAndSend();
        }        
    }else if (d==Login){
        if (c==exitCommand){
            exitMIDlet();
        }else if (c==okCommand){
            confirmAndSend();
        }        
    } else if (d==MobileRecharge){   
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            confirmAndSend();
        }        
    }else if (d==MyBalance){   
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            confirmAndSend();
        }    
    }else if (d==PostPaid){   
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            confirmAndSend();
        }        
    }else if (d==Settings){   
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            String SendMobileNo = txtSendMobileNo.getString().trim();
    
            if (SendMobileNo.length() < 10){
            errorMessageAlert.setString("Invalid Mobile No.It Should Be Of 10 digit.");
            errorMessageAlert.setTimeout(1000);
            getDisplay().setCurrent(errorMessageAlert);
            
            return;    
            }
                      
           try{
            byte[] Data=null;
            Data=SendMobileNo.getBytes();
            openRecStore();
            myRec.setRecord(1,Data,0,Data.length);
            closeRecStore();
             errorMessageAlert.setString("Settings Saved Successfully");
             errorMessageAlert.setTimeout(1500);
             getDisplay().setCurrent(errorMessageAlert);                      
                      
           }catch(Throwable t) {
              System.out.println("Send Mobile caught: " + t.getMessage());
              return;
           } 
          
        }        
    }else if (d==TrnStatus){
        if (c==exitCommand){
            switchDisplayable(null, getList());
        }else if (c==okCommand){
            confirmAndSend();
        }                
    }else if (d==frmInfo){   
        if (c==okCommand){
            getDisplay().setCurrent(currentDisplay);
        }
    }else if (d==list) {
         if (c==List.SELECT_COMMAND) {
            listAction();
        } else if (c==exitCommand) {
            switchDisplayable(null, getLogin());            
            currentDisplay=Login; 
            if (pUserID.trim().length() > 0){
             txtUserID.setString(pUserID);
             txtPassword.setString(pPassword);
             cgRemember.setSelectedIndex(0,true);
            }else{
             txtUserID.setString("");
             txtPassword.setString("");
             cgRemember.setSelectedIndex(0,false);   
            }
            
           
        }
    }else if (d==splashScreen){
        if (c==SplashScreen.DISMISS_COMMAND){
            switchDisplayable(null, getLogin());
            currentDisplay=Login;
            if (pUserID.trim().length() > 0){
             txtUserID.setString(pUserID);
             txtPassword.setString(pPassword);
             cgRemember.setSelectedIndex(0,true);
            }else{
             txtUserID.setString("");
             txtPassword.setString("");
             cgRemember.setSelectedIndex(0,false);   
            }
        }
    }


        //GEN-LINE:|7-commandAction|1|65-preAction
//GEN-LINE:|7-commandAction|2|65-postAction
    }//GEN-BEGIN:|7-commandAction|3|
        //</editor-fold>//GEN-END:|7-commandAction|3|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|70|
    /**
     * Returns a display instance.
     *
     * @return the display instance.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
     try{
    	 myRec.closeRecordStore();
     }catch (RecordStoreException rex){
     System.out.println("Error Caught while closing: " + rex.getMessage());    
     }
        getDisplay().setCurrent(null);
        destroyApp(true);
        notifyDestroyed();
    }

    //</editor-fold>//GEN-END:|methods|70|
//<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|71|
    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        if (midletPaused) {
            resumeMIDlet ();
        } else {
            initialize ();
            startMIDlet ();
        }
        midletPaused = false;
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        midletPaused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    //</editor-fold>//GEN-END:|methods|71|
    public void confirmAndSend(){
        try{           
           if (currentDisplay==Login){
                 byte[] Data=null;
                 if (cgGatewayType.isSelected(0)){
             //Sms Click
                 SendBy="1";            
                 openRecStore();                                
                 Data= SendBy.getBytes();
                 myRec.setRecord(2,Data,0,Data.length);    
                 closeRecStore();
                 switchDisplayable(null,getList());
                 currentDisplay=list;
                 return;  
                 }
                 SendBy="2";
                 pUserID=txtUserID.getString();
                 pPassword=txtPassword.getString();                 
                 if (pUserID.length() < 2){
                         errorMessageAlert.setString(" Please Enter Valid User ID.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                  }
                  if (pPassword.length() < 2){
                         errorMessageAlert.setString(" Please Enter Valid Password.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                  }   
                 openRecStore();                                
                 Data= SendBy.getBytes();
                 myRec.setRecord(2,Data,0,Data.length);                                               
                 //UserID And Password
                 if (cgRemember.isSelected(0)){                                
                 Data= pUserID.getBytes();
                 myRec.setRecord(5,Data,0,Data.length);
                 Data= pPassword.getBytes();
                 myRec.setRecord(6,Data,0,Data.length);
                 }else{
                 pUserID=" ";      
                 pPassword=" ";
                 Data= pUserID.getBytes();
                 myRec.setRecord(5,Data,0,Data.length);
                 Data= pPassword.getBytes();
                 myRec.setRecord(6,Data,0,Data.length);    
                 }                                            
                closeRecStore();                           
           }else if (currentDisplay==MobileRecharge){
                if (Operator.getSelectedIndex() == 0){
                         errorMessageAlert.setString(" Please Select Operator.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
                     String MobileNo = txtMobileNo.getString();
                if (MobileNo.length() < 10 || MobileNo.length() > 10){
                         errorMessageAlert.setString(" Invalid Mobile No. It should be of 10 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }   
                 String Amount = txtAmount.getString();
                if (Amount.length() <= 0){
                         errorMessageAlert.setString(" Invalid Amount.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
                 String Pin = txtSMSPwd.getString(); 
                if (Pin.length() != 4){
                         errorMessageAlert.setString(" Invalid SMS Password. It should be of 4 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }    
           }else if (currentDisplay==DTHRecharge){               
                 if (Operator1.getSelectedIndex() == 0){
                         errorMessageAlert.setString(" Please Select Operator.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
                 String CustomerID = txtCustomerID.getString();
                if (CustomerID.length() < 4 ){
                         errorMessageAlert.setString(" Invalid Customer ID. It Should be more than 3 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }   
                 String Amount = txtAmount1.getString();
                if (Amount.length() <= 0){
                         errorMessageAlert.setString(" Invalid Amount.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
                 String Pin = txtSMSPwd1.getString(); 
                if (Pin.length() != 4){
                         errorMessageAlert.setString(" Invalid SMS Password. It should be of 4 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
           }else if (currentDisplay==PostPaid){
                if (Operator2.getSelectedIndex() == 0){
                         errorMessageAlert.setString(" Please Select Operator.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
                 String MobileNo = txtPPMobileNo.getString();
                if (MobileNo.length() < 10 || MobileNo.length() > 10){
                         errorMessageAlert.setString(" Invalid Mobile No. It should be of 10 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }   
                 String Amount = txtPPAmount.getString();
                if (Amount.length() <= 0){
                     errorMessageAlert.setString(" Invalid Amount.");
                     errorMessageAlert.setTimeout(1000);
                     getDisplay().setCurrent(errorMessageAlert);
                     return;
                }
                 String Pin = txtPPSMSPwd.getString();    
                if (Pin.length() != 4){
                         errorMessageAlert.setString(" Invalid SMS Password. It should be of 4 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
           }else if (currentDisplay==LastRecharge){
                 String Pin = txtLRSMSPin.getString();
                if (Pin.length() != 4){
                         errorMessageAlert.setString(" Invalid SMS Password. It should be of 4 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
           }else if (currentDisplay==TrnStatus){
                String TrnNo = txtTrnNo.getString();
                String CustomerNo= txtCustomerNo.getString();
                if (TrnNo.length() <= 0 && CustomerNo.length() <= 0){
                         errorMessageAlert.setString(" Enter Trn No or Customer No.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
                 String Pin = txtTSSMSPin.getString();
                if (Pin.length() != 4){
                         errorMessageAlert.setString(" Invalid SMS Password. It should be of 4 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
           }else if (currentDisplay==MyBalance){
                 String Pin = txtMBSMSPin.getString();
                if (Pin.length() != 4){
                         errorMessageAlert.setString(" Invalid SMS Password. It should be of 4 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }
           }else if (currentDisplay==ChangePin){
                 String Pin = txtCPSMSPin.getString();
                if (Pin.length() != 4){
                         errorMessageAlert.setString(" Invalid SMS Password.It Should Be Of 4 digit.");
                         errorMessageAlert.setTimeout(1000);
                         getDisplay().setCurrent(errorMessageAlert);
                         return;
                    }    
           }
           //Check here if sms then take mobile no or url as per sendingby
           if (SendBy.equals("1")){   
              errorMessageAlert.setString(" Processing, Please Wait...");
              errorMessageAlert.setTimeout(3000);
              getDisplay().setCurrent(errorMessageAlert);  
              new Thread(this).start();
           }else{
              new Thread(this).start();
           } 
          }catch(Exception ex){
            System.out.println("Error In Response Show: " + ex.getMessage());
          }
        }
      
      // The response is upper-cased and its tags arrive escaped as &LT;NODE&GT;
      public String GetNodeValue(String Xmlmsg,String Node){
        try{
        int startIndex=0;
        int endIndex=0;
        startIndex =Xmlmsg.indexOf("&LT;" + Node.trim()+ "&GT;");
        endIndex=Xmlmsg.indexOf("&LT;/" + Node.trim()+ "&GT;");                               
        return Xmlmsg.substring((startIndex + Node.length() + 8),endIndex);
        }catch(Exception ex){
        return "Error In Response, " + ex.getMessage();
        }
    }

}
