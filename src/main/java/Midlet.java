/*
 * A MIDlet that shows one form with an open and an exit command, and acts as that form's command
 * listener. The open command asks the platform to open a fixed JPEG file URL; if that throws, an
 * error alert appears and then the form returns.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet implements CommandListener{
    
    Form form = new Form("打开文件");
    Display display = Display.getDisplay(this);
    Command send = new Command("打开", Command.OK, 2);
    Command exit = new Command("退出", Command.EXIT, 2);
    
    public void startApp() {
        this.display.setCurrent(form);
        // The listener is set again on each start, so the commands work again after a resume.
        form.setCommandListener(this);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command command, Displayable displayable) {
        // Commands are compared by reference, matching the instances added in the constructor.
        if (command == send)
        {
            send();
        }
        else if (command == exit)
        {
            this.notifyDestroyed();
        }
    }

    public void send(){    
        try{
            // The boolean result of platformRequest is ignored.
            this.platformRequest("file:///e:/1.jpg");
        }catch(Exception e){
            // An empty URL cancels any pending platform request
            try{
                platformRequest("");
            }catch(Exception e2){
            }
            // The two-argument setCurrent shows the form again once the alert is dismissed.
            display.setCurrent(new Alert("打开失败", e.getMessage(), null, AlertType.ERROR), form);
        }
    }

    public Midlet(){
        form.append("请将jpg图片放e盘根目录下，命名为“1.jpg”。左软键从系统打开该图片！");     
        
        form.addCommand(send);
        form.addCommand(exit);
        
    }
    
        
}
