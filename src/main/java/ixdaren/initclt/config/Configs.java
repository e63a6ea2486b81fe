package ixdaren.initclt.config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;

public class Configs {
    public static Group<Code> configs = new Group<>();

    static {
        initIntConstants();
        initStrings();
        // config ids come from the strings decrypted in initStrings()
        configs.add(new Code("CONFIG_version_1.6\r\n" +
                "UI_mode_full\r\n" +
                "Enable_Fly_false\r\n" +
                "String_Fly_Fly Mode_Spartan\r\n" +
                "String_Fly_Value_1\r\n" +
                "String_Fly_Mode_Stable\r\n" +
                "Double_Fly_Fly Speed_0.9\r\n" +
                "Boolean_Fly_Auto Stop_true\r\n" +
                "String_Fly_Speed_I want my mommy\r\n" +
                "Double_Fly_H Boost first tick_0.7\r\n" +
                "Double_Fly_V Boost first tick_0.8\r\n" +
                "Double_Fly_H Boost second tick_0.7\r\n" +
                "Double_Fly_V Boost second tick_0.0\r\n" +
                "Double_Fly_MultiplierInAir_1.08\r\n" +
                "Double_Fly_Glide_0.03\r\n" +
                "Double_Fly_Timer Speed_0.6\r\n" +
                "Boolean_Fly_Strafe_false\r\n" +
                "Boolean_Fly_Inf_false\r\n" +
                "String_Fly_Vanilla Kick Bypass_Off\r\n" +
                "Boolean_Fly_Delay Kick Bypass_false\r\n" +
                "Boolean_Fly_Smooth Camera_false\r\n" +
                "Boolean_Fly_Fake Damage_true\r\n" +
                "Double_Fly_View Bobbing_0.0\r\n" +
                "Boolean_Fly_GroundSpoof_false\r\n" +
                "Boolean_Fly_Damage_true\r\n" +
                "Boolean_Fly_Sigma Fast Fly_false\r\n" +
                "Key_Fly_0\r\n" +
                "Enable_HitColor_true\r\n" +
                "Double_HitColor_Red_255.0\r\n" +
                "Double_HitColor_Green_0.0\r\n" +
                "Double_HitColor_Blue_0.0\r\n" +
                "Double_HitColor_Alpha_76.0\r\n" +
                "Key_HitColor_0\r\n" +
                "Enable_Tracers_true\r\n" +
                "Key_Tracers_0\r\n" +
                "Enable_ChestESP_true\r\n" +
                "String_ChestESP_Mode_2D\r\n" +
                "Key_ChestESP_0\r\n" +
                "Enable_TimeChanger_false\r\n" +
                "Double_TimeChanger_Time_21196.0\r\n" +
                "Double_TimeChanger_Time Speed_0.0\r\n" +
                "Key_TimeChanger_0\r\n" +
                "Enable_AutoRun_true\r\n" +
                "Boolean_AutoRun_Sneaking_false\r\n" +
                "Boolean_AutoRun_Disable on sprint key_false\r\n" +
                "Key_AutoRun_44\r\n" +
                "Enable_Chams_true\r\n" +
                "Key_Chams_0\r\n" +
                "Enable_ClickGui_false\r\n" +
                "Double_ClickGui_Scale_0.7\r\n" +
                "Key_ClickGui_54\r\n" +
                "Enable_Fastplace_true\r\n" +
                "Double_Fastplace_Speed_0.0\r\n" +
                "Key_Fastplace_33\r\n" +
                "Enable_Eagle_false\r\n" +
                "Key_Eagle_34\r\n" +
                "Enable_Brightness_true\r\n" +
                "String_Brightness_Mode_Gamma\r\n" +
                "Key_Brightness_0\r\n" +
                "Enable_ChestStealer_true\r\n" +
                "Double_ChestStealer_Speed_40.0\r\n" +
                "Boolean_ChestStealer_Close GUI on finish_false\r\n" +
                "Key_ChestStealer_48\r\n" +
                "Enable_HighJump_false\r\n" +
                "String_HighJump_Mode_Boat\r\n" +
                "Double_HighJump_Timer Speed_1.0\r\n" +
                "Double_HighJump_Vertical Motion_0.25\r\n" +
                "Double_HighJump_Horizontal Motion_0.25\r\n" +
                "Boolean_HighJump_Auto Disable_false\r\n" +
                "Key_HighJump_0\r\n" +
                "Enable_NoFall_true\r\n" +
                "String_NoFall_Mode_Tick\r\n" +
                "Boolean_NoFall_Offset_true\r\n" +
                "Key_NoFall_49\r\n" +
                "Enable_Disabler_true\r\n" +
                "Boolean_Disabler_Minemenclub Keepsprint Check_false\r\n" +
                "Boolean_Disabler_Minemenclub Reach Semi_true\r\n" +
                "Boolean_Disabler_Hypixel Slime_false\r\n" +
                "Boolean_Disabler_Dynamic PvP_false\r\n" +
                "Boolean_Disabler_Ghostly Combat_false\r\n" +
                "Boolean_Disabler_Ghostly_false\r\n" +
                "Boolean_Disabler_Lunar_false\r\n" +
                "Boolean_Disabler_Position Edit_false\r\n" +
                "Boolean_Disabler_Vulcan Reach A_false\r\n" +
                "Boolean_Disabler_Verus Combat_false\r\n" +
                "Boolean_Disabler_Verus_false\r\n" +
                "Boolean_Disabler_BlocksMC_false\r\n" +
                "Boolean_Disabler_Sentinel_false\r\n" +
                "Boolean_Disabler_Shartemis Movement_false\r\n" +
                "Boolean_Disabler_Hide Old Disablers_true\r\n" +
                "Boolean_Disabler_Verus Old_false\r\n" +
                "Boolean_Disabler_Spartan_false\r\n" +
                "Boolean_Disabler_Void TP_false\r\n" +
                "Boolean_Disabler_Clip_false\r\n" +
                "Boolean_Disabler_Tecnio AC Disabler_false\r\n" +
                "Boolean_Disabler_Covert Moving Packets_false\r\n" +
                "Boolean_Disabler_Reverse Covert Moving Packets_false\r\n" +
                "Boolean_Disabler_Funcraft_false\r\n" +
                "Boolean_Disabler_Oxygen_false\r\n" +
                "Boolean_Disabler_PacketInput_false\r\n" +
                "Boolean_Disabler_ConfirmTransaction_false\r\n" +
                "Boolean_Disabler_PacketKeepAlive_false\r\n" +
                "Boolean_Disabler_PacketPlayerBlockPlacement_false\r\n" +
                "Boolean_Disabler_PacketPlayerAbilities_false\r\n" +
                "Boolean_Disabler_PacketClientStatus_false\r\n" +
                "Boolean_Disabler_PacketSpectate_false\r\n" +
                "Boolean_Disabler_PacketResourcePacketStatus_false\r\n" +
                "Key_Disabler_0\r\n" +
                "Enable_Armor_true\r\n" +
                "Key_Armor_0\r\n" +
                "Enable_Combo Display_false\r\n" +
                "Double_Combo Display_X_0.0\r\n" +
                "Double_Combo Display_Y_170.0\r\n" +
                "Key_Combo Display_0\r\n" +
                "Enable_Freecam_false\r\n" +
                "Boolean_Freecam_Fly_true\r\n" +
                "Double_Freecam_Fly Speed_1.1\r\n" +
                "Boolean_Freecam_No Clip_true\r\n" +
                "Key_Freecam_21\r\n" +
                "Enable_AutoGap_false\r\n" +
                "Double_AutoGap_Health_10.0\r\n" +
                "Boolean_AutoGap_Switch Slots_true\r\n" +
                "Key_AutoGap_0\r\n" +
                "Enable_Censore_true\r\n" +
                "String_Censore_Character_*\r\n" +
                "Key_Censore_0\r\n" +
                "Enable_AutoPot_false\r\n" +
                "Double_AutoPot_Health_15.0\r\n" +
                "Boolean_AutoPot_Randomise Rotations_true\r\n" +
                "Boolean_AutoPot_Extra Packet_false\r\n" +
                "Boolean_AutoPot_Jump_false\r\n" +
                "Key_AutoPot_0\r\n" +
                "Enable_Keystrokes_false\r\n" +
                "String_Keystrokes_Mode_Keys\r\n" +
                "Double_Keystrokes_X_10.0\r\n" +
                "Double_Keystrokes_Y_270.0\r\n" +
                "Double_Keystrokes_Width_36.0\r\n" +
                "Key_Keystrokes_0\r\n" +
                "Enable_Health_true\r\n" +
                "Boolean_Health_Smart Color_false\r\n" +
                "Boolean_Health_Suffix_true\r\n" +
                "Key_Health_0\r\n" +
                "Enable_CameraClip_true\r\n" +
                "Key_CameraClip_0\r\n" +
                "Enable_AntiWeather_true\r\n" +
                "Key_AntiWeather_0\r\n" +
                "Enable_Plugins_false\r\n" +
                "String_Plugins_Mode_Bypass\r\n" +
                "Key_Plugins_0\r\n" +
                "Enable_Hotbar_true\r\n" +
                "Key_Hotbar_0\r\n" +
                "Enable_Scoreboard Spoofer_true\r\n" +
                "Key_Scoreboard Spoofer_0\r\n" +
                "Enable_Scaffold_true\r\n" +
                "String_Scaffold_Rotations_Bruteforce\r\n" +
                "String_Scaffold_Tower_Intave\r\n" +
                "String_Scaffold_Movement Fix_None\r\n" +
                "String_Scaffold_Sprint_Normal\r\n" +
                "String_Scaffold_Block Counter_Normal\r\n" +
                "Double_Scaffold_Timer_1.0\r\n" +
                "Double_Scaffold_Tower Timer_1.0\r\n" +
                "Boolean_Scaffold_Downwards_false\r\n" +
                "Boolean_Scaffold_Safe Walk_false\r\n" +
                "Boolean_Scaffold_Strafe_false\r\n" +
                "Boolean_Scaffold_Same Y_true\r\n" +
                "Boolean_Scaffold_Swing_true\r\n" +
                "Double_Scaffold_Range_4.5\r\n" +
                "Boolean_Scaffold_Randomise Rotation Speed On Enable_true\r\n" +
                "Double_Scaffold_Rotation Speed_70.23027323505539\r\n" +
                "Double_Scaffold_Randomisation_0.0\r\n" +
                "Double_Scaffold_Place Delay_0.0\r\n" +
                "Boolean_Scaffold_Randomise Place Delay_false\r\n" +
                "Double_Scaffold_Speed Multiplier_1.0\r\n" +
                "Double_Scaffold_Eagle_15.0\r\n" +
                "Boolean_Scaffold_Ignore Speed_false\r\n" +
                "Boolean_Scaffold_Tower Move_false\r\n" +
                "String_Scaffold_Ray Cast_Off\r\n" +
                "String_Scaffold_Place on_Legit\r\n" +
                "Boolean_Scaffold_Drag Click_false\r\n" +
                "Boolean_Scaffold_Jitter_false\r\n" +
                "Boolean_Scaffold_Telly_true\r\n" +
                "Boolean_Scaffold_Hide Jumps_false\r\n" +
                "Key_Scaffold_22\r\n" +
                "Enable_InvMove_true\r\n" +
                "Double_InvMove_Slow Down_1.0\r\n" +
                "Boolean_InvMove_Packet_false\r\n" +
                "Key_InvMove_0\r\n" +
                "Enable_TargetHUD_true\r\n" +
                "Key_TargetHUD_0\r\n" +
                "Enable_Phase_false\r\n" +
                "String_Phase_Mode_Normal\r\n" +
                "Double_Phase_Fly Speed_1.0\r\n" +
                "String_Phase_Hypixel Mode_Auto\r\n" +
                "String_Phase_Teleport Mode_Player\r\n" +
                "String_Phase_Direction_Down\r\n" +
                "Boolean_Phase_Sneak Only_false\r\n" +
                "Key_Phase_0\r\n" +
                "Enable_InvManager_true\r\n" +
                "String_InvManager_Mode_Open Inventory\r\n" +
                "Double_InvManager_Min Delay_0.0\r\n" +
                "Double_InvManager_Max Delay_25.00000055879356\r\n" +
                "Boolean_InvManager_Throw Useless Items_true\r\n" +
                "Boolean_InvManager_Throw Custom Items_true\r\n" +
                "Boolean_InvManager_Throw Heads_true\r\n" +
                "Boolean_InvManager_Equip Best Gear_true\r\n" +
                "Double_InvManager_Sword Slot_1.0\r\n" +
                "Double_InvManager_Pickaxe Slot_10.0\r\n" +
                "Double_InvManager_Axe Slot_10.0\r\n" +
                "Double_InvManager_Shovel Slot_10.0\r\n" +
                "Double_InvManager_Block Slot_2.0\r\n" +
                "Double_InvManager_Potion Slot_5.0\r\n" +
                "Key_InvManager_47\r\n" +
                "Enable_Velocity_true\r\n" +
                "String_Velocity_Mode_Tick Cancel\r\n" +
                "Boolean_Velocity_Explosion_false\r\n" +
                "Boolean_Velocity_Only In Air_false\r\n" +
                "Double_Velocity_Horizontal_0.0\r\n" +
                "Double_Velocity_Vertical_100.0\r\n" +
                "Boolean_Velocity_More Options_false\r\n" +
                "Double_Velocity_Delayed Horizontal_100.0\r\n" +
                "Double_Velocity_Delayed Vertical_100.0\r\n" +
                "Double_Velocity_Horizontal Attack_100.0\r\n" +
                "Double_Velocity_Vertical Attack_0.0\r\n" +
                "Double_Velocity_Timer_1.0\r\n" +
                "Double_Velocity_Timer Ticks_0.0\r\n" +
                "Double_Velocity_Ticks_1.0\r\n" +
                "Key_Velocity_0\r\n" +
                "Enable_NoHurtCam_true\r\n" +
                "Key_NoHurtCam_0\r\n" +
                "Enable_Timer_false\r\n" +
                "Double_Timer_Timer Speed_0.2\r\n" +
                "String_Timer_Mode_Vanilla\r\n" +
                "Key_Timer_0\r\n" +
                "Enable_Blink_false\r\n" +
                "Boolean_Blink_All Packets_true\r\n" +
                "Boolean_Blink_Show Player_true\r\n" +
                "Boolean_Blink_Pulse_false\r\n" +
                "Double_Blink_Pulse Delay_13.1\r\n" +
                "Boolean_Blink_Randomise Pulse_false\r\n" +
                "Key_Blink_35\r\n" +
                "Enable_Aura_true\r\n" +
                "String_Aura_Mode_Switch\r\n" +
                "String_Aura_Rotation Mode_CSimple\r\n" +
                "String_Aura_Block Mode_Bypass\r\n" +
                "String_Aura_Sorting_Health\r\n" +
                "Double_Aura_Reach_2.9\r\n" +
                "Double_Aura_Rotation Reach_3.2\r\n" +
                "Double_Aura_Extended Reach_12.0\r\n" +
                "Boolean_Aura_Extended Reach_false\r\n" +
                "Double_Aura_Min CPS_10.0\r\n" +
                "Double_Aura_Max CPS_18.0\r\n" +
                "Double_Aura_Max Targets_50.0\r\n" +
                "Double_Aura_Predict_0.0\r\n" +
                "Double_Aura_Random_0.0\r\n" +
                "Double_Aura_Max R_180.0\r\n" +
                "Double_Aura_Min R_180.0\r\n" +
                "Double_Aura_Min Y R_180.0\r\n" +
                "Double_Aura_Max Y R_180.0\r\n" +
                "Double_Aura_Min P R_180.0\r\n" +
                "Double_Aura_Max P R_180.0\r\n" +
                "Double_Aura_Sin_180.0\r\n" +
                "Double_Aura_Derp_30.0\r\n" +
                "Boolean_Aura_Predicted Position_false\r\n" +
                "Boolean_Aura_Raytrace_true\r\n" +
                "Boolean_Aura_Realistic Swings_false\r\n" +
                "Boolean_Aura_DeadZone_false\r\n" +
                "Boolean_Aura_Through Walls_true\r\n" +
                "Boolean_Aura_Silent Rotations_true\r\n" +
                "Boolean_Aura_Keep Sprint_false\r\n" +
                "Boolean_Aura_Only In Air_false\r\n" +
                "Boolean_Aura_Movement Fix_true\r\n" +
                "Boolean_Aura_1.9 Delay_false\r\n" +
                "Boolean_Aura_1.9 Swing_false\r\n" +
                "Boolean_Aura_Players_true\r\n" +
                "Boolean_Aura_Non Players_true\r\n" +
                "Boolean_Aura_Ignore Teammates_false\r\n" +
                "Boolean_Aura_Invisibles_false\r\n" +
                "Boolean_Aura_Attack Dead_false\r\n" +
                "Boolean_Aura_Target ESP_true\r\n" +
                "Boolean_Aura_Display Range_true\r\n" +
                "Boolean_Aura_Target On Player_false\r\n" +
                "Boolean_Aura_Disable On World Change_true\r\n" +
                "Boolean_Aura_Attack with Scaffold_false\r\n" +
                "Boolean_Aura_Attack in Interfaces_false\r\n" +
                "Boolean_Aura_On Click_false\r\n" +
                "Key_Aura_45\r\n" +
                "Enable_TargetStrafe_false\r\n" +
                "Double_TargetStrafe_Range_3.0\r\n" +
                "Boolean_TargetStrafe_Third Person_false\r\n" +
                "Boolean_TargetStrafe_Jump Only_false\r\n" +
                "Key_TargetStrafe_0\r\n" +
                "Enable_NoSlow_true\r\n" +
                "String_NoSlow_Mode_Vanilla\r\n" +
                "Key_NoSlow_0\r\n" +
                "Enable_AutoClicker_true\r\n" +
                "Double_AutoClicker_Min CPS_14.0\r\n" +
                "Double_AutoClicker_Max CPS_18.0\r\n" +
                "Key_AutoClicker_0\r\n" +
                "Enable_KillSults_true\r\n" +
                "Key_KillSults_0\r\n" +
                "Enable_AutoPing_false\r\n" +
                "Double_AutoPing_Delay_9607.0\r\n" +
                "Key_AutoPing_0\r\n" +
                "Enable_Kick_false\r\n" +
                "Key_Kick_0\r\n" +
                "Enable_KeepSprint_false\r\n" +
                "Key_KeepSprint_0\r\n" +
                "Enable_Speed_false\r\n" +
                "String_Speed_Mode_Timer Bypass\r\n" +
                "String_Speed_Value_3\r\n" +
                "String_Speed_Verus Mode_Hop\r\n" +
                "String_Speed_GroundSpoof_Off\r\n" +
                "Double_Speed_Custom Speed_0.26\r\n" +
                "Double_Speed_Custom MotionY_0.42\r\n" +
                "Double_Speed_Custom Fall Motion_0.11\r\n" +
                "Double_Speed_Custom Fall Tick_5.0\r\n" +
                "Double_Speed_Randomize Speed_0.0\r\n" +
                "Double_Speed_Void TP Ticks_0.0\r\n" +
                "Double_Speed_Timer_1.0\r\n" +
                "Double_Speed_Timer Random_0.0\r\n" +
                "Double_Speed_GroundSpoof Ticks_10.0\r\n" +
                "Double_Speed_Teleport Distance_0.01\r\n" +
                "Boolean_Speed_Strafe_true\r\n" +
                "Boolean_Speed_MinemenClub Balance Timer_false\r\n" +
                "Boolean_Speed_Abide Friciton_true\r\n" +
                "Boolean_Speed_Only Strafe On Ground_false\r\n" +
                "Boolean_Speed_Ground Disabler_true\r\n" +
                "Boolean_Speed_FastFall_false\r\n" +
                "Boolean_Speed_VoidTP_false\r\n" +
                "Boolean_Speed_VoidTP only Move_false\r\n" +
                "Boolean_Speed_Cancel C0F_true\r\n" +
                "Boolean_Speed_Cancel C00_true\r\n" +
                "Double_Speed_Speed_4.4\r\n" +
                "Double_Speed_Pulse_40.0\r\n" +
                "Boolean_Speed_Damage Boost_false\r\n" +
                "Double_Speed_Speed Multiplier_2.0\r\n" +
                "Double_Speed_Timer Boost_1.2\r\n" +
                "Double_Speed_Tick_3.1\r\n" +
                "Boolean_Speed_GroundSpoof_false\r\n" +
                "Boolean_Speed_Hide Jumps_false\r\n" +
                "Double_Speed_Speed Multiplier No Speed_1.35\r\n" +
                "Double_Speed_Speed Multiplier Speed 1_1.35\r\n" +
                "Double_Speed_Speed Multiplier Speed 2_1.35\r\n" +
                "Double_Speed_General Timer_1.4\r\n" +
                "Double_Speed_SpeedInAir No Speed_0.06\r\n" +
                "Double_Speed_SpeedInAir Speed 1_0.06\r\n" +
                "Double_Speed_SpeedInAir Speed 2_0.06\r\n" +
                "Boolean_Speed_Smart Timer_false\r\n" +
                "Boolean_Speed_Revert to fastest on default config_false\r\n" +
                "Double_Speed_How Often_15.21\r\n" +
                "Double_Speed_Distance_11.9\r\n" +
                "Boolean_Speed_Disable on flag_true\r\n" +
                "Boolean_Speed_Stop on Disable_true\r\n" +
                "Double_Speed_Hypixel Timer_1.6\r\n" +
                "Double_Speed_Mmc Speed_1.1\r\n" +
                "Key_Speed_0\r\n" +
                "Enable_2DESP_true\r\n" +
                "Key_2DESP_0\r\n" +
                "Enable_UniversoCraft_false\r\n" +
                "Key_UniversoCraft_0\r\n" +
                "Enable_Legit_false\r\n" +
                "Key_Legit_0\r\n", Configs.ss[Configs.ia[0]]));
        configs.add(new Code("CONFIG_version_1.6\r\n" +
                "UI_mode_full\r\n" +
                "Enable_Fly_false\r\n" +
                "Key_Fly_0\r\n" +
                "Enable_HitColor_true\r\n" +
                "Double_HitColor_Red_255.0\r\n" +
                "Double_HitColor_Green_255.0\r\n" +
                "Double_HitColor_Blue_255.0\r\n" +
                "Double_HitColor_Alpha_0.0\r\n" +
                "Key_HitColor_0\r\n" +
                "Enable_Tracers_false\r\n" +
                "Key_Tracers_0\r\n" +
                "Enable_ChestESP_false\r\n" +
                "Key_ChestESP_0\r\n" +
                "Enable_TimeChanger_false\r\n" +
                "Double_TimeChanger_Time_22320.0\r\n" +
                "Double_TimeChanger_Time Speed_0.0\r\n" +
                "Key_TimeChanger_0\r\n" +
                "Enable_AutoRun_true\r\n" +
                "Boolean_AutoRun_Sneaking_false\r\n" +
                "Boolean_AutoRun_Disable on sprint key_false\r\n" +
                "Key_AutoRun_44\r\n" +
                "Enable_Chams_false\r\n" +
                "Key_Chams_0\r\n" +
                "Enable_ClickGui_false\r\n" +
                "Double_ClickGui_Scale_0.7\r\n" +
                "Key_ClickGui_54\r\n" +
                "Enable_Fastplace_false\r\n" +
                "Key_Fastplace_0\r\n" +
                "Enable_Eagle_false\r\n" +
                "Key_Eagle_0\r\n" +
                "Enable_Brightness_true\r\n" +
                "Key_Brightness_0\r\n" +
                "Enable_ChestStealer_false\r\n" +
                "Key_ChestStealer_0\r\n" +
                "Enable_HighJump_false\r\n" +
                "Key_HighJump_0\r\n" +
                "Enable_NoFall_false\r\n" +
                "Key_NoFall_0\r\n" +
                "Enable_Disabler_false\r\n" +
                "Key_Disabler_0\r\n" +
                "Enable_Armor_true\r\n" +
                "Key_Armor_0\r\n" +
                "Enable_Combo Display_false\r\n" +
                "Double_Combo Display_X_2.0\r\n" +
                "Double_Combo Display_Y_170.0\r\n" +
                "Key_Combo Display_0\r\n" +
                "Enable_Freecam_false\r\n" +
                "Key_Freecam_0\r\n" +
                "Enable_AutoGap_false\r\n" +
                "Key_AutoGap_0\r\n" +
                "Enable_Censore_true\r\n" +
                "String_Censore_Character_*\r\n" +
                "Key_Censore_0\r\n" +
                "Enable_AutoPot_false\r\n" +
                "Key_AutoPot_0\r\n" +
                "Enable_Keystrokes_false\r\n" +
                "String_Keystrokes_Mode_Keys\r\n" +
                "Double_Keystrokes_X_10.0\r\n" +
                "Double_Keystrokes_Y_270.0\r\n" +
                "Double_Keystrokes_Width_36.0\r\n" +
                "Key_Keystrokes_0\r\n" +
                "Enable_Health_true\r\n" +
                "Boolean_Health_Smart Color_false\r\n" +
                "Boolean_Health_Suffix_true\r\n" +
                "Key_Health_0\r\n" +
                "Enable_CameraClip_false\r\n" +
                "Key_CameraClip_0\r\n" +
                "Enable_AntiWeather_true\r\n" +
                "Key_AntiWeather_0\r\n" +
                "Enable_UniversoCraft_false\r\n" +
                "Key_UniversoCraft_0\r\n" +
                "Enable_Plugins_false\r\n" +
                "String_Plugins_Mode_Bypass\r\n" +
                "Key_Plugins_0\r\n" +
                "Enable_Hotbar_true\r\n" +
                "Key_Hotbar_0\r\n" +
                "Enable_Scoreboard Spoofer_true\r\n" +
                "Key_Scoreboard Spoofer_0\r\n" +
                "Enable_Scaffold_false\r\n" +
                "Key_Scaffold_0\r\n" +
                "Enable_InvMove_false\r\n" +
                "Key_InvMove_0\r\n" +
                "Enable_TargetHUD_false\r\n" +
                "Key_TargetHUD_0\r\n" +
                "Enable_Phase_false\r\n" +
                "Key_Phase_0\r\n" +
                "Enable_InvManager_false\r\n" +
                "Key_InvManager_0\r\n" +
                "Enable_Velocity_false\r\n" +
                "Key_Velocity_0\r\n" +
                "Enable_NoHurtCam_true\r\n" +
                "Key_NoHurtCam_0\r\n" +
                "Enable_Timer_false\r\n" +
                "Key_Timer_0\r\n" +
                "Enable_Blink_false\r\n" +
                "Key_Blink_0\r\n" +
                "Enable_Aura_false\r\n" +
                "Key_Aura_0\r\n" +
                "Enable_TargetStrafe_false\r\n" +
                "Key_TargetStrafe_0\r\n" +
                "Enable_NoSlow_false\r\n" +
                "Key_NoSlow_0\r\n" +
                "Enable_AutoClicker_false\r\n" +
                "Key_AutoClicker_0\r\n" +
                "Enable_KillSults_false\r\n" +
                "Key_KillSults_0\r\n" +
                "Enable_AutoPing_false\r\n" +
                "Key_AutoPing_0\r\n" +
                "Enable_Kick_false\r\n" +
                "Key_Kick_0\r\n" +
                "Enable_KeepSprint_false\r\n" +
                "Key_KeepSprint_0\r\n" +
                "Enable_Speed_false\r\n" +
                "Key_Speed_0\r\n" +
                "Enable_2DESP_false\r\n" +
                "Key_2DESP_0\r\n", Configs.ss[Configs.ia[1]]));
    }

    public static class Code {
        public String text, id;

        public Code(String text, String id) {
            this.text = text;
            this.id = id;
        }
    }

    //--------------------Decrypt Shit--------------------//
    private static int[] ia;

    private static String decryptDes(String s, String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), Configs.ia[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ia[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String s, String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(ia[2], secretKeySpec);
            final byte[] doFinal = instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)));
            return new String(doFinal, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String[] ss;

    private static void initStrings() {
        Configs.ss = new String[ia[2]];
        ss[ia[0]] = decryptDes("vB52cPgiuZzGPc3Z7X16bg==", "LEjEY");
        ss[ia[1]] = decryptBlowfish("CFzDD4+ghmw=", "OYUvt");
    }

    private static void initIntConstants() {
        (Configs.ia = new int[4])[0] = 0;
        ia[1] = " ".length();
        ia[2] = "  ".length();
        ia[3] = 8;
    }
}
