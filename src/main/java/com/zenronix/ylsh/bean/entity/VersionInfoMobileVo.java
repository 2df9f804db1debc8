/*
 * Serializable bean of version-check reply fields: a status code, a message, a version string,
 * upgrade texts, two URLs and a force flag.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

public class VersionInfoMobileVo implements Serializable {
    private static final long serialVersionUID = 2290559501157327727L;
    /**
     * Field names use underscores; under Gson's default naming a JSON key must match them exactly,
     * such as version_no.
     */
    private String download_url;
    /**
     * A Boolean, not a boolean, so a missing value stays null; using getForce_upgrade() in an if
     * condition then throws NullPointerException on unboxing.
     */
    private Boolean force_upgrade;
    private String message;
    private String rate_url;
    /**
     * An int, so it reads 0 when never set.
     */
    private int status;
    private String upgrade_desc_content;
    private String upgrade_desc_title;
    /**
     * Held as text, so comparing versions is left to callers; a plain string compare puts 1.10
     * before 1.9.
     */
    private String version_no;

    public VersionInfoMobileVo()
    {
    }

    public String getDownload_url()
    {
        return this.download_url;
    }

    public Boolean getForce_upgrade()
    {
        return this.force_upgrade;
    }

    public String getMessage()
    {
        return this.message;
    }

    public String getRate_url()
    {
        return this.rate_url;
    }

    public int getStatus()
    {
        return this.status;
    }

    public String getUpgrade_desc_content()
    {
        return this.upgrade_desc_content;
    }

    public String getUpgrade_desc_title()
    {
        return this.upgrade_desc_title;
    }

    public String getVersion_no()
    {
        return this.version_no;
    }

    public void setDownload_url(String download_url)
    {
        this.download_url = download_url;
    }

    public void setForce_upgrade(Boolean force_upgrade)
    {
        this.force_upgrade = force_upgrade;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setRate_url(String rate_url)
    {
        this.rate_url = rate_url;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setUpgrade_desc_content(String upgrade_desc_content)
    {
        this.upgrade_desc_content = upgrade_desc_content;
    }

    public void setUpgrade_desc_title(String upgrade_desc_title)
    {
        this.upgrade_desc_title = upgrade_desc_title;
    }

    public void setVersion_no(String version_no)
    {
        this.version_no = version_no;
    }
}
