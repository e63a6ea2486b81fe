package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.network.login.server.S00PacketDisconnect;

@HI(category = Category.WORLD, description = "Change the game speed", name = "Timer")
public class TimerHack extends Hack
{
    private long balance;
    private boolean sentMessage;
    private final ModeSetting mode;
    private final NumberSetting timerSpeed;
    private long lastPreMotion;

    public TimerHack()
    {
        this.timerSpeed = new NumberSetting(getString(0), this, 1, 0.1, 10, 0.1);

        this.mode = new ModeSetting(getString(1), this, getString(2), new String[] {getString(3), getString(4)});

    }

    @Override
    protected void onDisable()
    {
        mc.timer.timerSpeed = 1;
        this.balance = 0;
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent e)
    {
        if ((e.getPacket() instanceof S00PacketDisconnect))
        {
            this.balance = 0;
            this.sentMessage = false;
            this.lastPreMotion = 0L;
        }
    }

    @Override
    public void onPreMotion(PreMotionEvent e)
    {
        if (mode.is(getString(5)))
        {
            mc.timer.timerSpeed = (float) timerSpeed.getValue();
        }
        else
        {
            long currTime = System.currentTimeMillis();
            long prevPreMotion = this.lastPreMotion;
            this.lastPreMotion = currTime;
            if (prevPreMotion != 0L)
            {
                long timeDifference = System.currentTimeMillis() - prevPreMotion;
                this.balance += 50L;
                this.balance -= timeDifference;
            }

            if (this.balance < -1000L)
            {
                mc.timer.timerSpeed = (float) timerSpeed.getValue();
            }
            else
            {
                if ((timerSpeed.getValue() > 1) && !sentMessage)
                {
                    Client.addChatMessage(getString(6));
                    this.sentMessage = true;
                }

                mc.timer.timerSpeed = 1;
            }
            if (timerSpeed.getValue() < 1)
            {
                mc.timer.timerSpeed = (float) timerSpeed.getValue();
            }
        }
    }

    @Override
    public void onRender2DEvent(Render2DEvent e)
    {
        ScaledResolution sr = new ScaledResolution(mc);

        if (mode.is(getString(7)))
        {
            CustomFont.drawCenteredString(getString(8) + balance, sr.getScaledWidth() / (double)2, sr.getScaledHeight() - 60, Color.WHITE.getRGB());
        }

    }

    private static int[] numbers;
    private static String[] strings;

    static {
        initNumbers();
        initStrings();
    }

    private static String getString(int index) {
        return TimerHack.strings[index];
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initNumbers() {
        (numbers = new int[11])[0] = 0;
        TimerHack.numbers[1] = 1;
        TimerHack.numbers[2] = 2;
        TimerHack.numbers[3] = 3;
        TimerHack.numbers[4] = 4;
        TimerHack.numbers[5] = 5;
        TimerHack.numbers[6] = 6;
        TimerHack.numbers[7] = 7;
        TimerHack.numbers[8] = 8;
        TimerHack.numbers[9] = 60;
        TimerHack.numbers[10] = 9;
    }

    // Decodes Base64 and decrypts with DES, the key being the truncated digest of the second argument
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), TimerHack.numbers[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(TimerHack.numbers[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 and decrypts with the full digest of the second argument as key
    private static String decryptCipher(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(TimerHack.numbers[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 and XORs each char with the repeating key
    private static String decryptXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = TimerHack.numbers[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = TimerHack.numbers[0]; lessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (("  ".length() & ("  ".length() ^ -"  ".length())) == " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        (TimerHack.strings = new String[TimerHack.numbers[10]])[TimerHack.numbers[0]] = decryptXor("", "");
        TimerHack.strings[TimerHack.numbers[1]] = decryptDes("", "");
        TimerHack.strings[TimerHack.numbers[2]] = decryptXor("", "");
        TimerHack.strings[TimerHack.numbers[3]] = decryptDes("", "");
        TimerHack.strings[TimerHack.numbers[4]] = decryptDes("", "");
        TimerHack.strings[TimerHack.numbers[5]] = decryptXor("", "");
        TimerHack.strings[TimerHack.numbers[6]] = decryptXor("", "");
        TimerHack.strings[TimerHack.numbers[7]] = decryptXor("", "");
        TimerHack.strings[TimerHack.numbers[8]] = decryptCipher("", "");
    }
}
