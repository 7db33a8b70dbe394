/*
 * Runs a paged comic viewer: the constructor builds a help form and the comic canvas, both using
 * this object as command listener, and startApp shows the canvas. Help switches from the canvas to
 * the form; Exit quits from the canvas but returns to the canvas from the form.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class Cartoon2 extends MIDlet implements CommandListener {

    CartoonCanvas2 canvas;
    Command     commandExit = new Command("退出", Command.SCREEN, 1);
    /**
     * Help has priority 0, ahead of Exit at 1, so devices that order screen commands by priority
     * list it first.
     */
    Command     commandHelp = new Command("帮助", Command.SCREEN, 0);
    Form        formHelp;

    Display     display;
    String      helpText = "向上拨动智能按键：上一页\n向下拨动智能按键：下一页\n点击：下一页";

    public Cartoon2(){
        formHelp = new Form("帮助");
        formHelp.append(helpText);
        formHelp.addCommand(commandExit);
        formHelp.setCommandListener(this);

        canvas = new CartoonCanvas2(this);
        canvas.addCommand(commandExit);
        canvas.addCommand(commandHelp);
        canvas.setCommandListener(this);
        display = Display.getDisplay(this);
    }

    public void startApp(){
        display.setCurrent(canvas);
    }

    public void destroyApp(boolean unconditional){

    }

    public void pauseApp(){

    }

    public void commandAction(Command command, Displayable displayable){
        if(command == commandExit){
            // The same Exit command is attached to both screens, so the source displayable decides
            // between quitting and going back.
            if(displayable==canvas){
                destroyApp(true);
                notifyDestroyed();
            }else{
                display.setCurrent(canvas);
            }
        }else if(command == commandHelp){
            display.setCurrent(formHelp);
        }
    }

}
