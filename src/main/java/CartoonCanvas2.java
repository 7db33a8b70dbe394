/*
 * Shows a title page and then four comic images, one at a time, with curPage as the shared state:
 * 0 is the title page and 1 to PAGES select image[curPage-1]. The constructor loads every image up
 * front, and the key and pointer handlers change curPage and request repaint, which leads to
 * paint.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CartoonCanvas2 extends Canvas{

    private static final int PAGES = 4;
    Cartoon2     midlet;

    Image       imageCopyright;
    Image[]     image = new Image[PAGES];

    int         curPage = 0;
    int         centerX, centerY, height;
    StringBuffer imgName = new StringBuffer("comic00.png");
    Font        fontSmall = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    // device-specific key codes of the smart key
    static int  UP = -10, DOWN = -11, LEFT = -12, RIGHT = -13;

    public CartoonCanvas2(Cartoon2 midlet){
        // Halving by shift gives the centre used to place images; a 176-pixel width gives centerX
        // 88.
        centerX = getWidth() >> 1;
        height = getHeight();
        centerY = height >> 1;

        this.midlet = midlet;
        try{
            imageCopyright = Image.createImage("c.png");
            for(int i=0;i<PAGES;i++){
                // comic01.png .. comic04.png
                imgName.setCharAt(6, (char)('1' + i));
                System.out.println(imgName.toString());
                image[i] = Image.createImage(imgName.toString());
            }
        }catch(IOException ex){
            System.out.println(ex.getMessage());
        }
    }


    protected void paint(Graphics g) {

        g.setColor(0xFFFFFF);
        // The whole canvas is cleared first because each page is drawn from scratch over the
        // previous one.
        g.fillRect(0, 0, getWidth(), getHeight());

        g.setColor(0x000000);
        if(curPage == 0){
            g.drawString("漫画： 下班", centerX, 60, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(imageCopyright, 0, 166, Graphics.TOP | Graphics.LEFT);
            g.setFont(fontSmall);
            g.drawString("Copyright 2001 Example Corp.", 12, 160, Graphics.TOP | Graphics.LEFT);
            g.drawString("All rights reserved.", 12, 180, Graphics.TOP | Graphics.LEFT);
        }else{
            g.drawImage(image[curPage-1], centerX, centerY, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    protected void keyPressed(int keyCode){
        // Any key on the title page opens page 1 without checking the key code.
        if(curPage == 0){
            curPage = 1;
            repaint();
            return;
        }
        if(keyCode == UP){
            if(curPage > 1){
                curPage --;
                repaint();
            }
        } else if(keyCode == DOWN){
            if(curPage < PAGES){
                curPage ++;
                repaint();
            }
        } else if(keyCode == LEFT){
            // LEFT and RIGHT jump straight to the first or last comic page instead of stepping by
            // one.
            if(curPage > 1){
                curPage = 1;
                repaint();
            }
        } else if(keyCode == RIGHT){
            if(curPage < PAGES){
                curPage = PAGES;
                repaint();
            }
        }
    }

    protected void pointerPressed(int x, int y){

        // Taps below the stored canvas height are ignored; otherwise each tap advances one page,
        // including from the title page to page 1, and stops at PAGES.
        if(y>height){
            return;
        }
        if(curPage<PAGES){

            curPage += 1;
            repaint();
        }
    }
}
