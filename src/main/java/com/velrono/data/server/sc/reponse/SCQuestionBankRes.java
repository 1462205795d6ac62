/*
 * Response whose data wraps a userBuyList, and each entry pairs an Integer id with a PageDTO of
 * paging fields and an untyped list. Data nests one way: the response's data, then
 * SCQuestionBankData, then UserBuyListDTO, then PageDTO, and any level may be null. Every field is
 * a boxed Integer or Boolean, a String or a List, so missing keys become null, and unboxing them
 * in arithmetic or conditions throws NullPointerException. No paging value is computed here; each
 * one is only stored and returned.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCQuestionBankRes extends BaseRes {
    /**
     * Null when the response carries no data; check it before calling getUserBuyList().
     */
    public SCQuestionBankData data;

    public SCQuestionBankData getData() {
        return data;
    }

    public void setData(SCQuestionBankData data) {
        this.data = data;
    }


    public static class SCQuestionBankData {
        /**
         * May be null or empty; each element carries its own PageDTO.
         */
        public List<UserBuyListDTO> userBuyList;

        public List<UserBuyListDTO> getUserBuyList() {
            return userBuyList;
        }

        public void setUserBuyList(List<UserBuyListDTO> userBuyList) {
            this.userBuyList = userBuyList;
        }

    }

    /**
     * One element of userBuyList: an Integer id plus its own PageDTO, and either may be null.
     */
    public static class UserBuyListDTO {
        public Integer id;
        public PageDTO page;

        public Integer getId() {
            return id;
        }

        public PageDTO getPage() {
            return page;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPage(PageDTO page) {
            this.page = page;
        }

        /**
         * Paging state stored as given, with nothing keeping the fields consistent. For example,
         * pageNo 3 with totalPage 2 is kept as is, and firstPage and lastPage are not derived from
         * pageNo.
         */
        public static class PageDTO {
            public Integer count;
            /**
             * Boolean rather than boolean, so if (page.disabled) throws NullPointerException when
             * the value is null; Boolean.TRUE.equals(page.disabled) avoids that.
             */
            public Boolean disabled;
            public Integer first;
            public Boolean firstPage;
            public Integer firstResult;
            public Integer from;
            public String funcName;
            public String funcParam;
            /**
             * html is a plain String; nothing here parses or escapes it.
             */
            public String html;
            public Integer last;
            public Boolean lastPage;
            /**
             * A raw List<?> with no element type; when parsed with Gson its elements arrive as
             * generic values (maps, strings, Double numbers) rather than beans, so they need
             * casting or conversion.
             */
            public List<?> list;
            public Integer maxResults;
            public Boolean needCount;
            public Integer next;
            public Boolean notCount;
            public String orderBy;
            /**
             * Any arithmetic on pageNo or pageSize unboxes them and throws NullPointerException if
             * either is null.
             */
            public Integer pageNo;
            public Integer pageSize;
            public Integer prev;
            public Integer totalPage;

            public Integer getCount() {
                return count;
            }

            public Boolean getDisabled() {
                return disabled;
            }

            public Integer getFirst() {
                return first;
            }

            public Boolean getFirstPage() {
                return firstPage;
            }

            public Integer getFirstResult() {
                return firstResult;
            }

            public Integer getFrom() {
                return from;
            }

            public String getFuncName() {
                return funcName;
            }

            public String getFuncParam() {
                return funcParam;
            }

            public String getHtml() {
                return html;
            }

            public Integer getLast() {
                return last;
            }

            public Boolean getLastPage() {
                return lastPage;
            }

            /**
             * Returns the stored reference itself, so changes made through it show up in this
             * PageDTO.
             */
            public List<?> getList() {
                return list;
            }

            public Integer getMaxResults() {
                return maxResults;
            }

            public Boolean getNeedCount() {
                return needCount;
            }

            public Integer getNext() {
                return next;
            }

            public Boolean getNotCount() {
                return notCount;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public Integer getPrev() {
                return prev;
            }

            public Integer getTotalPage() {
                return totalPage;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setDisabled(Boolean disabled) {
                this.disabled = disabled;
            }

            public void setFirst(Integer first) {
                this.first = first;
            }

            public void setFirstPage(Boolean firstPage) {
                this.firstPage = firstPage;
            }

            public void setFirstResult(Integer firstResult) {
                this.firstResult = firstResult;
            }

            public void setFrom(Integer from) {
                this.from = from;
            }

            public void setFuncName(String funcName) {
                this.funcName = funcName;
            }

            public void setFuncParam(String funcParam) {
                this.funcParam = funcParam;
            }

            public void setHtml(String html) {
                this.html = html;
            }

            public void setLast(Integer last) {
                this.last = last;
            }

            public void setLastPage(Boolean lastPage) {
                this.lastPage = lastPage;
            }

            public void setList(List<?> list) {
                this.list = list;
            }

            public void setMaxResults(Integer maxResults) {
                this.maxResults = maxResults;
            }

            public void setNeedCount(Boolean needCount) {
                this.needCount = needCount;
            }

            public void setNext(Integer next) {
                this.next = next;
            }

            public void setNotCount(Boolean notCount) {
                this.notCount = notCount;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public void setPageNo(Integer pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
            }

            public void setPrev(Integer prev) {
                this.prev = prev;
            }

            public void setTotalPage(Integer totalPage) {
                this.totalPage = totalPage;
            }
        }
    }
}
