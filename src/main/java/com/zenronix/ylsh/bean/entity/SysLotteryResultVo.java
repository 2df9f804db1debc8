/*
 * Serializable value holder for one lottery outcome. It carries a won flag, the prize's name,
 * level and image, the caller's lottery cards as SysLotteryUserVo entries, and past wins as
 * SysLotteryWinVo entries. Every accessor reads or replaces one field, so the object does no work
 * of its own.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.List;

public class SysLotteryResultVo implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Null until setLottery_cards is called. The underscore names shape the bean property names
     * that the getters expose, so renaming a field or getter renames that property.
     */
    private List<SysLotteryUserVo> lottery_cards;
    
    private String prize_img;
    
    private String prize_level;
    
    private String prize_name;
    
    /**
     * A primitive, so a fresh instance reports false from isWon until setWon(true) is called.
     */
    private boolean won;
    
    private List<SysLotteryWinVo> won_history;
    
    /**
     * Returns the held list reference itself, so adding or removing entries through it changes
     * this object's contents.
     */
    public List<SysLotteryUserVo> getLottery_cards()
    {
        return lottery_cards;
    }

    public String getPrize_img()
    {
        return prize_img;
    }

    public String getPrize_level()
    {
        return prize_level;
    }

    public String getPrize_name()
    {
        return prize_name;
    }

    public List<SysLotteryWinVo> getWon_history()
    {
        return won_history;
    }

    public boolean isWon()
    {
        return won;
    }

    public void setLottery_cards(List<SysLotteryUserVo> lottery_cards)
    {
        this.lottery_cards = lottery_cards;
    }

    public void setPrize_img(String prize_img)
    {
        this.prize_img = prize_img;
    }

    public void setPrize_level(String prize_level)
    {
        this.prize_level = prize_level;
    }

    public void setPrize_name(String prize_name)
    {
        this.prize_name = prize_name;
    }

    public void setWon(boolean won)
    {
        this.won = won;
    }

    public void setWon_history(List<SysLotteryWinVo> won_history)
    {
        this.won_history = won_history;
    }
}
